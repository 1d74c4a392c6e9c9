/*
 * Handles taps and long presses on replies in the dynamic detail list. A tap stores the reply as
 * the sub-reply target, and onComment then routes the text through sendSubReply.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

class ReplyActionListener implements ReplyItemBinder.OnReplyActionListener {

    final DynamicDetailInfoActivity activity;

    ReplyActionListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Selecting a reply opens the comment box for a sub-reply to it (type 2); onComment sends the
     * written text with sendSubReply.
     */
    @Override
    public void onReplySelected(DynamicReplyApi reply) {
        activity.selectedReply = reply;
        activity.replyType = 2;
        activity. selectedReplyId = reply.reply_id;
        activity.commentView.show("回复 " + reply.user_name);
    }

    @Override
    public void onReplyLongClicked(DynamicReplyApi reply) {
        int role = AppConfig.getInstance().getUserRole();
        // Deletion is allowed for the reply's own author, or when the user role is -2 or 0. Anyone
        // else gets a toast and nothing is sent.
        if (!AppConfig.getInstance().getUid().equals(reply.uid) && role != -2 && role != 0) {
            activity.showToast("你没有该权限！");
        } else {
            activity.deleteReply(reply, 1);
        }
    }
}
