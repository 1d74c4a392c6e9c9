package com.eltevio.xiaonei.dynamic;

/**
 * Shows the spinner while a comment is sent.
 */
class CommentRefreshRunnable extends RefreshRunnable {
    /**
     * Same behaviour as RefreshRunnable; only the type differs.
     */
    CommentRefreshRunnable(DynamicDetailInfoActivity activity) {
        super(activity);
    }
}
