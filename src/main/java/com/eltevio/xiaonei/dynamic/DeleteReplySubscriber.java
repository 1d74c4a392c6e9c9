/*
 * Removes a deleted reply from the detail list once the server confirms, keeping the header count
 * and the paging offset in step.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.entity.api.ResultApi;

class DeleteReplySubscriber extends ResultSubscriber<ResultApi> {
    final DynamicDetailInfoActivity activity;
    final DynamicReplyApi reply;

    DeleteReplySubscriber(DynamicDetailInfoActivity activity, DynamicReplyApi reply) {
        super(activity);
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    void onResult(ResultApi result) {
        activity.showToast(result.getMsg());
        // Counts drop only if the reply was still in the list, so a reply already gone is not
        // counted twice.
        if (activity.items.remove(reply)) {
            activity.headerItem.replyNum--;
            activity.pageOffset--;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
