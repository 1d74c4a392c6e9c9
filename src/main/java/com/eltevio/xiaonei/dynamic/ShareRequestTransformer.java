package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.SharePostApi;

import rx.Observable;

/**
 * Shows the loading dialog while the share URL is fetched, and ends the request with the screen.
 */
class ShareRequestTransformer implements Observable.Transformer<SharePostApi, SharePostApi> {
    final DynamicDetailInfoActivity activity;

    ShareRequestTransformer(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<SharePostApi> call(Observable<SharePostApi> source) {
        // The dialog is dismissed on success and on error alike, and bindToLifecycle ties the
        // request to the screen's lifecycle.
        return source.doOnSubscribe(() -> activity.progressDialog.show("正在获取分享链接..."))
                .doOnTerminate(() -> activity.progressDialog.dismiss())
                .compose(activity.<SharePostApi>bindToLifecycle());
    }
}
