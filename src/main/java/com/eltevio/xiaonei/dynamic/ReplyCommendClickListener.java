package com.eltevio.xiaonei.dynamic;

import android.view.View;

/**
 * Opens the comment box for a reply to the primary reply.
 */
class ReplyCommendClickListener implements View.OnClickListener {
    final DynamicReplyDetailActivity activity;

    ReplyCommendClickListener(DynamicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The hint names the author of the primary reply being answered.
        activity.commentView.show("回复 " + activity.reply.user_name);
    }
}
