/*
 * Wraps the blocking Alipay PayTask call as an RxJava source: on subscribe it runs the payment,
 * emits the SDK's result string once and completes, or forwards any exception as onError.
 */
package com.eltevio.dgc.activity;

import com.alipay.sdk.app.PayTask;

import rx.Observable;
import rx.Subscriber;

/**
 * Pays the order info with Alipay and emits its raw result.
 */
class AlipayOnSubscribe implements Observable.OnSubscribe<String> {
    private final VipPayPageActivity activity;
    private final String payInfo;

    AlipayOnSubscribe(VipPayPageActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            subscriber.onNext(new PayTask(activity).pay(payInfo, true));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
