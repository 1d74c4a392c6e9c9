package com.eltevio.dgc.activity;

import rx.Observable;

/**
 * Shows the member centre's loading dialog while the pay status request runs.
 */
class VipStatusTransformer<T> implements Observable.Transformer<T, T> {
    private final VipPageActivity activity;

    VipStatusTransformer(VipPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        // The dialog shows when the request is subscribed and closes when it completes or fails.
        return source
                .doOnSubscribe(() -> activity.loadingDialog.show("正在查询支付结果..."))
                .doOnTerminate(() -> activity.loadingDialog.closeDialog());
    }
}
