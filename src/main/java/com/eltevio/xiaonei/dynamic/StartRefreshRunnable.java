package com.eltevio.xiaonei.dynamic;

/**
 * Shows the spinner when a pull-to-refresh starts.
 */
class StartRefreshRunnable extends RefreshRunnable {
    /**
     * All behaviour comes from RefreshRunnable, and nothing is overridden here.
     */
    StartRefreshRunnable(DynamicDetailInfoActivity activity) {
        super(activity);
    }
}
