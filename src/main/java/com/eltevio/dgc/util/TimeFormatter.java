package com.eltevio.dgc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times shown relative to now: "刚刚" within a minute, then minutes, hours and days ago, and the
 * date after thirty days.
 */
public class TimeFormatter {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatRelativeTime(long timeMillis) {
        // A time in the future gives a negative elapsed time and the first text. Counts are
        // truncated: 119 seconds gives 1, and 47 hours gives 1 day.
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed < MINUTE) {
            return "刚刚";
        }
        if (elapsed < HOUR) {
            return elapsed / MINUTE + "分钟前";
        }
        if (elapsed < DAY) {
            return elapsed / HOUR + "小时前";
        }
        if (elapsed < 30 * DAY) {
            return elapsed / DAY + "天前";
        }
        // From 30 days on, the date alone is shown, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }
}
