/*
 * Declares the payment calls as Retrofit GET requests to one endpoint path, where the action query
 * value picks the operation; each returns an RxJava Observable that yields a ServerResponse
 * carrying a PayOrder.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.api.PayOrder;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 支付接口：会员费的支付订单与货到付款码
 */
public interface PayApi {

    @GET("netcraftresidence?action=pay/create_pay_order")
    Observable<ServerResponse<PayOrder>> createPayOrder(@Query("sid") String sid, @Query("pay_status") int pay_status, @Query("trade_type") String trade_type,
                                                        @Query("pay_type") String pay_type, @Query("money") String money);

    /**
     * Sends the same query values as createPayOrder, plus channel.
     */
    @GET("netcraftresidence?action=pay/create_app_pay_order")
    Observable<ServerResponse<PayOrder>> createAppPayOrder(@Query("sid") String sid, @Query("pay_status") int pay_status, @Query("trade_type") String trade_type,
                                                           @Query("pay_type") String pay_type, @Query("money") String money, @Query("channel") String channel);

    /**
     * Takes no pay_type or money, only sid, pay_status and trade_type.
     */
    @GET("netcraftresidence?action=pay/create_arrival_code")
    Observable<ServerResponse<PayOrder>> createArrivalCode(@Query("sid") String sid, @Query("pay_status") int pay_status, @Query("trade_type") String trade_type);
}
