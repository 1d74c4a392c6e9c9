package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.entity.api.MemberSearch;

import rx.functions.Action1;

/**
 * Runs on each member search reply before it is listed: a refused search shows the server's
 * message.
 */
class SearchMemberAction implements Action1<MemberSearch> {
    private final SearchMemberActivity activity;

    SearchMemberAction(SearchMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(MemberSearch memberSearch) {
        // A null reply is passed over silently; a successful one shows nothing here.
        if (memberSearch != null && !memberSearch.isRet()) {
            activity.showToast(memberSearch.getMsg());
        }
    }
}
