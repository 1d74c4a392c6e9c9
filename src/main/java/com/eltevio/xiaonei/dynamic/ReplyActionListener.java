package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.util.config.AppConfig;

class ReplyActionListener implements ReplyItemBinder.OnReplyActionListener {

    final DynamicDetailInfoActivity activity;

    ReplyActionListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Selecting a reply sends a sub-reply right away, with type 2 and the reply's id as both
     * parent and target.
     */
    @Override
    public void onReplySelected(DynamicReplyApi reply) {
        activity.selectedReply = reply;
        activity.replyType = 2;
        activity. selectedReplyId = reply.reply_id;
        activity.sendSubReply();
    }

    @Override
    public void onReplyLongClicked(DynamicReplyApi reply) {
        int role = AppConfig.getInstance().getUserRole();
        // Deleting is allowed for the reply's author or for role -2 or 0; anyone else gets a
        // toast.
        if (!AppConfig.getInstance().getUid().equals(reply.uid) && role != -2 && role != 0) {
            activity.showToast("你没有该权限！");
        } else {
            activity.deleteReply(reply, 1);
        }
    }
}
