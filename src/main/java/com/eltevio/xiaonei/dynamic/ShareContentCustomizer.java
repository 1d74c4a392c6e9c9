/*
 * Runs as a ShareSDK callback just before each platform's share is sent and overwrites the title
 * in the share parameters with the app_name string, leaving every other parameter as the caller
 * set it.
 */
package com.eltevio.xiaonei.dynamic;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import ibuger.netcraftresidence.R;

/**
 * Titles every share with the app's name.
 */
class ShareContentCustomizer implements ShareContentCustomizeCallback {
    final DynamicDetailInfoActivity activity;

    ShareContentCustomizer(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        paramsToShare.setTitle(activity.getString(R.string.app_name));
    }
}
