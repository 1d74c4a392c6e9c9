/*
 * Switches on the swipe-refresh spinner of DynamicDetailInfoActivity when run from a posted queue.
 */
package com.eltevio.xiaonei.dynamic;

class RefreshRunnable implements Runnable {

    final DynamicDetailInfoActivity activity;

    RefreshRunnable(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
    }
}
