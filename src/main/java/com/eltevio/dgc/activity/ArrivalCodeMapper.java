/*
 * Map step for the arrival-order response: with CODE_OK and data present it stores the order id in
 * AppConfig and replaces info with the formatted arrival-code text. Any other response passes
 * through unchanged.
 */
package com.eltevio.dgc.activity;

import android.content.Context;

import com.eltevio.api.ServerResponse;
import com.eltevio.dgc.entity.api.PayOrder;
import com.eltevio.dgc.util.AppSessions;

import ibuger.netcraftresidence.R;
import rx.functions.Func1;

/**
 * Keeps the arrival order's id and turns its code into the text shown to the user.
 */
class ArrivalCodeMapper implements Func1<ServerResponse<PayOrder>, ServerResponse<PayOrder>> {
    private final Context context;

    ArrivalCodeMapper(VipPayPageActivity activity) {
        // Holds only the application context, so the mapper keeps no reference to the screen.
        this.context = activity.getApplicationContext();
    }

    @Override
    public ServerResponse<PayOrder> call(ServerResponse<PayOrder> response) {
        if (response.code == ServerResponse.CODE_OK && response.data != null) {
            AppSessions.AppConfig.getInstance().setArrivalOrderId(response.data.order_id);
            response.info = context.getString(R.string.vip_arrival_code, response.data.code);
        }
        return response;
    }
}
