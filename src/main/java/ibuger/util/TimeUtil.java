package ibuger.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's time values (seconds since the epoch).
 */
public class TimeUtil {

    public static String formatTime(long seconds) {
        // Seconds are turned into milliseconds, and the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
