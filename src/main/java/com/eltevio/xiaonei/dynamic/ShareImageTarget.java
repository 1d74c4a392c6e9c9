/*
 * Receives the image file that Glide downloads for a Weibo share and then opens the prepared share
 * dialog. A file that exists becomes the share's local image path. A failed download still opens
 * the dialog, without that image, so each outcome shows it once.
 */
package com.eltevio.xiaonei.dynamic;

import android.graphics.drawable.Drawable;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

class ShareImageTarget extends SimpleTarget<File> {

    final DynamicDetailInfoActivity activity;
    final OnekeyShare share;

    ShareImageTarget(DynamicDetailInfoActivity activity, OnekeyShare oks) {

        this.activity = activity;
        this.share = oks;
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> transition) {

        if (resource.exists()) {
            share.setImagePath(resource.getAbsolutePath());
        }
        share.show(activity);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {

        super.onLoadFailed(e, errorDrawable);
        share.show(activity);

    }
}
