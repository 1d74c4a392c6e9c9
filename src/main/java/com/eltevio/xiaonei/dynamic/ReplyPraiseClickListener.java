/*
 * On a tap, sends the praise op for the primary reply with its reply_id. The state changes only
 * after the server accepts.
 */
package com.eltevio.xiaonei.dynamic;

import android.view.View;

import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import ibuger.netcraftresidence.R;

/**
 * Praises the primary reply, or takes the praise back, and switches both praise icons.
 */
class ReplyPraiseClickListener implements View.OnClickListener {
    final DynamicReplyDetailActivity activity;

    ReplyPraiseClickListener(DynamicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isPraised true sends 0 to take the praise back; false sends 1 to praise.
        ServiceFactory.getPrimaryAltService().dynamicPraise(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), activity.dynamicId, activity.reply.reply_id, null, activity.isPraised ? 0 : 1)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(activity.bindToLifecycle())
                .subscribe(new ResultSubscriber<ResultApi>(activity) {
                    @Override
                    void onResult(ResultApi result) {
                        activity.isPraised = !activity.isPraised;
                        // The reply object is updated too, so its isPraise matches the screen's
                        // flag.
                        activity.reply.isPraise = activity.isPraised;
                        int icon = activity.isPraised ? R.drawable.had_praise : R.drawable.normal_praise;
                        // Both icons get the same drawable, so after a toggle the icon in the card
                        // and the one outside agree.
                        activity.praiseIcon.setImageResource(icon);
                        activity.outPraiseIcon.setImageResource(icon);
                    }
                });
    }
}
