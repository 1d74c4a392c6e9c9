/*
 * Pages sub-replies in on scroll: a load starts when the last item is fully visible and the item
 * count differs from the count at the previous load.
 */
package com.eltevio.xiaonei.dynamic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of sub-replies when the last one is fully shown, once per list size.
 */
class SubReplyScrollListener extends RecyclerView.OnScrollListener {
    final DynamicReplyDetailActivity activity;
    private int lastItemCount;

    SubReplyScrollListener(DynamicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        // With 20 items and position 19 fully visible, one load fires and lastItemCount becomes
        // 20; scrolling again does nothing until a page grows the list. An empty list never
        // triggers a load, since 0 equals the initial count.
        if (lastItemCount != itemCount && layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
            lastItemCount = itemCount;
            activity.loadSubReplies();
        }
    }
}
