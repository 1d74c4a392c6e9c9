/*
 * On a tap, sends the praise op for the dynamic with the session id and the uid. Only after the
 * server accepts does it flip activity.praised and the icon, so a failure leaves both as they
 * were.
 */
package com.eltevio.xiaonei.dynamic;

import android.view.View;

import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import ibuger.netcraftresidence.R;

/**
 * Praises the dynamic, or takes the praise back (op 1 praise, 0 cancel), and switches the icon.
 */
class PraiseClickListener implements View.OnClickListener {
    final DynamicDetailInfoActivity activity;

    PraiseClickListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first null is where ReplyPraiseClickListener passes a reply id; left null, the
        // praise is for the dynamic itself. praised true sends 0 to cancel, false sends 1.
        ServiceFactory.getPrimaryAltService().dynamicPraise(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), activity.dynamicId, null, null, activity.praised ? 0 : 1)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(activity.bindToLifecycle())
                .subscribe(new ResultSubscriber<ResultApi>(activity) {
                    @Override
                    void onResult(ResultApi result) {
                        activity.praised = !activity.praised;
                        activity.praiseIcon.setImageResource(activity.praised ? R.drawable.had_praise : R.drawable.normal_praise);
                    }
                });
    }
}
