/*
 * Error callback for the Alipay payment stream: it logs the throwable and toasts a failure message
 * using the pay page's application context.
 */
package com.eltevio.dgc.activity;

import com.waychel.tools.utils.Logger;

import rx.functions.Action1;

/**
 * Reports a payment that Alipay could not carry out.
 */
class AlipayErrorAction implements Action1<Throwable> {
    private final VipPayPageActivity activity;

    AlipayErrorAction(VipPayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.info("VipPayPageActivity -> alipay error: " + throwable);
        activity.showToast(activity.getApplicationContext(), "支付失败!!! ");
    }
}
