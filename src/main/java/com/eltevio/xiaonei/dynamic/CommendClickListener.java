package com.eltevio.xiaonei.dynamic;

import android.view.View;

/**
 * Opens the comment box for a comment on the dynamic itself.
 */
class CommendClickListener implements View.OnClickListener {
    final DynamicDetailInfoActivity activity;

    CommendClickListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing the selected reply and setting type 1 marks the next comment as one on the
        // dynamic.
        activity.selectedReplyId = null;
        activity.commentType = 1;
        activity.commentView.show("写评论...");
    }
}
