/*
 * Takes long presses from SubReplyItemBinder and writes the pressed sub-reply into the activity's
 * selectedSubReply before calling deleteSubReply, so the selection is already set when that call
 * runs.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.DynamicSubReplyApi;

/**
 * Deletes a long-pressed sub-reply (op 2).
 */
class SubReplyActionListener implements SubReplyItemBinder.OnSubReplyActionListener {
    final DynamicReplyDetailActivity activity;

    SubReplyActionListener(DynamicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubReplyLongClicked(DynamicSubReplyApi subReply) {
        activity.selectedSubReply = subReply;
        activity.deleteSubReply(subReply, 2);
    }
}
