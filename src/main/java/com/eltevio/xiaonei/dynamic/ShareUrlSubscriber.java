/*
 * Carries the caller's share choice (platform, silent, loadImage) from the share URL request to
 * its reply. Only a successful reply reaches onResult, which hands the fetched url together with
 * those choices to showShareDialog; refusals and failures go to the base class's toast.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.SharePostApi;

/**
 * Opens the share with the dynamic's share URL.
 */
class ShareUrlSubscriber extends ResultSubscriber<SharePostApi> {
    final DynamicDetailInfoActivity activity;
    final String platform;
    final boolean silent;
    final boolean loadImage;

    ShareUrlSubscriber(DynamicDetailInfoActivity activity, String platform, boolean silent, boolean loadImage) {
        super(activity);
        this.activity = activity;
        this.platform = platform;
        this.silent = silent;
        this.loadImage = loadImage;
    }

    @Override
    void onResult(SharePostApi result) {
        activity.showShareDialog(platform, silent, loadImage, result.url);
    }
}
