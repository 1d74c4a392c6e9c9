package com.eltevio.dgc;

import android.content.Context;

/**
 * App-wide constants and the image URL builders.
 */
public class AppConstants {
    /** AppConfig key of the main API address; RetrofitClient falls back to its default without it. */
    public static final String API_URL_KEY = "api_url";

    /** The image URL resource with the image id filled in. */
    public static String formatString(Context context, int resId, String id) {
        // The resource string needs a format specifier such as %s for the id. Without one,
        // String.format ignores the id.
        return String.format(context.getString(resId), id);
    }

    /** The image cut to width by height, cropped when crop is set. */
    public static String getImageUrl(Context context, int resId, String id, int width, int height, boolean crop) {
        // The sizes are appended with "&", so the formatted resource must already carry a query.
        // Example: width 200, height 100 and crop true append "&w=200&h=100&crop=1".
        return formatString(context, resId, id) + "&w=" + width + "&h=" + height + (crop ? "&crop=1" : "");
    }

    public static String buildCutImageUrl(Context context, int resId, String id, int width, int height, boolean crop) {
        return getImageUrl(context, resId, id, width, height, crop);
    }

    /**
     * Same as getImageUrl with cropping always off.
     */
    public static String getSizedImageUrl(Context context, int resId, String id, int width, int height) {
        return getImageUrl(context, resId, id, width, height, false);
    }
}
