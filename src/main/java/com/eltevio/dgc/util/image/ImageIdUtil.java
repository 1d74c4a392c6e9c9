package com.eltevio.dgc.util.image;

import android.text.TextUtils;

/**
 * Image ids as the server sends them: several ids joined by commas.
 */
public class ImageIdUtil {

    /** The first id of a comma-joined list, or null when there is none. */
    public static String getFirstImageId(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return null;
        }
        // For example, " 12 ,34" gives "12", and ",34" gives null because its first part is empty.
        String first = ids.split(",")[0].trim();
        return first.isEmpty() ? null : first;
    }
}
