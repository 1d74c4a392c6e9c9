package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * A sub-reply was sent: the selection is cleared and the detail reloaded.
 */
class SubReplySubscriber extends CommentSubscriber {

    SubReplySubscriber(DynamicDetailInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(ResultApi result) {
        // The selection is cleared before the parent's handling runs, so the reload sees no reply
        // selected.
        activity.selectedReplyId = null;
        super.onResult(result);
    }
}
