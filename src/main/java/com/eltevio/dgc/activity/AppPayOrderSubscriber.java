/*
 * Handler for the app-order request: on success it hands the order's pay_info to the pay page's
 * startAlipay, or null when no order came back. A relogin reply drops the session through reLogin.
 */
package com.eltevio.dgc.activity;

import com.eltevio.api.BaseServerResponseHandler;
import com.eltevio.dgc.entity.api.PayOrder;

/**
 * Hands the created app order's pay info to Alipay.
 */
class AppPayOrderSubscriber extends BaseServerResponseHandler<PayOrder> {
    private final VipPayPageActivity activity;

    AppPayOrderSubscriber(VipPayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayOrder order, String info) {
        activity.startAlipay(order == null ? null : order.pay_info);
    }

    @Override
    public void onRelogin() {
        activity.reLogin();
    }
}
