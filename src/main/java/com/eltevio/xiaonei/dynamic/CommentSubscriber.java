/*
 * Handles the reply to a sent comment. On a failure it stops the refresh spinner before the shared
 * failure handling in ResultSubscriber runs.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * A comment was sent: the detail and its replies are reloaded.
 */
class CommentSubscriber extends ResultSubscriber<ResultApi> {
    final DynamicDetailInfoActivity activity;

    CommentSubscriber(DynamicDetailInfoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onResult(ResultApi result) {
        // The server's message is shown even on success.
        activity.showToast(result.getMsg());
        activity.onRefresh();
    }

    @Override
    void onFailed(String message) {
        activity.refreshLayout.setRefreshing(false);
        super.onFailed(message);
    }
}
