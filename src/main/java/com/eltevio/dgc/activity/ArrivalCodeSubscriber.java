/*
 * Success handler for the arrival-order request: it writes info into tv_arrival_code, makes that
 * view visible and posts an ArrivalEvent on the default EventBus. Relogin replies go to reLogin.
 */
package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.TextView;

import com.eltevio.api.BaseServerResponseHandler;
import com.eltevio.dgc.entity.api.PayOrder;
import com.eltevio.dgc.entity.event.ArrivalEvent;

import org.greenrobot.eventbus.EventBus;

import ibuger.netcraftresidence.R;

/**
 * Shows the arrival code and tells the member centre that an arrival order is waiting.
 */
class ArrivalCodeSubscriber extends BaseServerResponseHandler<PayOrder> {
    private final VipPayPageActivity activity;

    ArrivalCodeSubscriber(VipPayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayOrder order, String info) {
        TextView codeView = (TextView) activity.findViewById(R.id.tv_arrival_code);
        // When ArrivalCodeMapper runs earlier in the chain, info is its formatted code text rather
        // than the server's message.
        codeView.setText(info);
        codeView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new ArrivalEvent());
    }

    @Override
    public void onRelogin() {
        activity.reLogin();
    }
}
