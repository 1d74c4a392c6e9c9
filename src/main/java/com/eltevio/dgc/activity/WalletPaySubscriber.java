package com.eltevio.dgc.activity;

import com.eltevio.api.BaseServerResponseHandler;
import com.eltevio.dgc.entity.api.PayOrder;
import com.eltevio.dgc.entity.event.FinishActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends a wallet payment by the order's pay status: paid finishes the pay page as a member,
 * otherwise the payment failed.
 */
class WalletPaySubscriber extends BaseServerResponseHandler<PayOrder> {
    /**
     * Package-private so the WeChat subclass shares the same activity reference.
     */
    final VipPayPageActivity activity;

    WalletPaySubscriber(VipPayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayOrder order, String info) {
        // Only pay_status 1 counts as paid. A null order or any other status is reported as a
        // failure.
        if (order != null && order.pay_status == 1) {
            // The pay page is closed through the event, by whoever handles FINISH_VIP_PAYPAGE, not
            // by finishing it here.
            EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.FINISH_VIP_PAYPAGE));
        } else {
            activity.showToast(activity.getApplicationContext(), "支付失败!!! ");
        }
    }

    @Override
    public void onRelogin() {
        activity.reLogin();
    }
}
