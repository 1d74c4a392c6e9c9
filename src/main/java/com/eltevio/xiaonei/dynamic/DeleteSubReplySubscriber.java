/*
 * Removes a deleted sub-reply from the reply screen's list after the server confirms. It then
 * lowers subPageOffset so the next page starts one item earlier.
 */
package com.eltevio.xiaonei.dynamic;

import android.app.Activity;

import com.eltevio.dgc.entity.api.DynamicSubReplyApi;
import com.eltevio.dgc.entity.api.ResultApi;

class DeleteSubReplySubscriber extends ResultSubscriber<ResultApi> {
    final DynamicReplyDetailActivity activity;
    final DynamicSubReplyApi subReply;

    DeleteSubReplySubscriber(DynamicReplyDetailActivity activity, DynamicSubReplyApi subReply) {
        super(activity);
        this.activity = activity;
        this.subReply = subReply;
    }

    @Override
    void onResult(ResultApi result) {
        activity.showToast(result.getMsg());
        // Set even if the item was not found, so the detail screen reloads on return either way.
        activity.setResult(Activity.RESULT_OK);
        if (activity.items.remove(subReply)) {
            activity.subPageOffset--;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
