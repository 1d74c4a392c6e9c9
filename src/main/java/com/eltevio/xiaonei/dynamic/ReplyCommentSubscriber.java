package com.eltevio.xiaonei.dynamic;

import android.app.Activity;
import android.view.View;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * A reply was sent: the sub-replies are loaded again from the start, and the detail screen will
 * reload on return.
 */
class ReplyCommentSubscriber extends ResultSubscriber<ResultApi> {
    final DynamicReplyDetailActivity activity;

    ReplyCommentSubscriber(DynamicReplyDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onResult(ResultApi result) {
        activity.showToast(result.getMsg());
        activity.setResult(Activity.RESULT_OK);
        // With firstLoad set and the offset at 0, the sub-replies reload from the first page, so
        // the new one shows.
        activity.firstLoad = true;
        activity.subPageOffset = 0;
        activity.loadSubReplies();
    }

    @Override
    void onFailed(String message) {
        // The comment box is made visible again after a failed send.
        activity.commentView.setVisibility(View.VISIBLE);
        super.onFailed(message);
    }
}
