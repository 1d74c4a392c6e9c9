/*
 * Loads images with Glide, tied to the lifecycle of the given context. URL loads show the avatar
 * placeholder until the image arrives; the resource-id overload loads without a placeholder.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ibuger.netcraftresidence.R;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static void displayImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.avatar_placeholder).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        displayImage(context, url, view);
    }

    public static void loadImage(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
