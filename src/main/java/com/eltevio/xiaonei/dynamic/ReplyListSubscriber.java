/*
 * Appends a loaded page of replies to the detail list, then updates the paging offset and the
 * header count from the server's total.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.DynamicReplyListApi;

/**
 * Adds a page of replies before the footer.
 */
class ReplyListSubscriber extends ResultSubscriber<DynamicReplyListApi> {
    final DynamicDetailInfoActivity activity;

    ReplyListSubscriber(DynamicDetailInfoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onResult(DynamicReplyListApi result) {
        activity.refreshLayout.setRefreshing(false);
        // The footer must be the last item, as DynamicDetailSubscriber leaves it. It is taken off
        // here and added back after the new replies.
        FooterItem footer = (FooterItem) activity.items.remove(activity.items.size() - 1);
        if (result.list != null) {
            activity.items.addAll(result.list);
            activity.pageOffset += result.list.size();
        }
        // With pageOffset 10, a page of 10 and a size of 25, the offset becomes 20 and hasMore
        // stays true.
        footer.hasMore = activity.pageOffset < result.size;
        activity.items.add(footer);
        activity.headerItem.replyNum = result.size;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    void onFailed(String message) {
        activity.refreshLayout.setRefreshing(false);
        super.onFailed(message);
    }
}
