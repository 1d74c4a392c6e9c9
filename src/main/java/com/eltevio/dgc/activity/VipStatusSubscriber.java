package com.eltevio.dgc.activity;

import com.eltevio.api.BaseServerResponseHandler;
import com.eltevio.dgc.util.AppSessions;

/**
 * Applies the arrival order's pay status: once paid the user is a member and sees the detail page.
 */
class VipStatusSubscriber extends BaseServerResponseHandler<Integer> {
    private final VipPageActivity activity;

    VipStatusSubscriber(VipPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer payStatus, String info) {
        // Checked for null first, because unboxing a null Integer would throw. Only status 1
        // counts as paid.
        if (payStatus != null && payStatus == 1) {
            // The member status is stored before the page switches to the detail page.
            AppSessions.AppConfig.getInstance().setVipStatus(1);
            activity.showPage(1);
        } else {
            activity.showMessage("订单尚未付款");
        }
    }

    @Override
    public void onRelogin() {
        activity.reLogin();
    }
}
