/*
 * Merges a page of sub-replies into the activity's items, advances the page offset and refreshes
 * the count label and the adapter.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.DynamicSubReplyListApi;

/**
 * Shows a page of sub-replies: the first load replaces the list, later pages are appended.
 */
class SubReplyListSubscriber extends ResultSubscriber<DynamicSubReplyListApi> {
    final DynamicReplyDetailActivity activity;

    SubReplyListSubscriber(DynamicReplyDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onResult(DynamicSubReplyListApi result) {
        // The first reply after firstLoad is set clears the old items once; later pages only
        // append.
        if (activity.firstLoad) {
            activity.items.clear();
            activity.firstLoad = false;
        }
        if (result.list != null) {
            activity.items.addAll(result.list);
            // The offset grows by the rows actually received, so the next request starts after
            // them; a null list leaves it unchanged.
            activity.subPageOffset += result.list.size();
        }
        // Shows result.size, a field separate from the page length added above.
        activity.replyCountView.setText("回复 " + result.size);
        activity.adapter.notifyDataSetChanged();
    }
}
