package com.valravex.wowo.view.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the lists and detail screens. The server sends times as Unix timestamps in
 * seconds, written as text.
 */
public class DateUtil {

    /**
     * Formats a server timestamp as "yyyy-MM-dd HH:mm", e.g. "1711930200" gives
     * "2024-04-01 08:10" in UTC+8. A 13-digit value is taken as milliseconds. Text that is not a
     * number is returned unchanged (the server already formatted it); null or blank gives null.
     */
    public static String Hourmin(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim();
        if (t.isEmpty()) {
            return null;
        }
        long value;
        try {
            // A leading sign is accepted, so negative text gives a moment before the epoch.
            value = Long.parseLong(t);
        } catch (NumberFormatException e) {
            // Returns the text as passed in, untrimmed.
            return time;
        }
        // 13 or more digits count as milliseconds, e.g. "1711930200000"; anything shorter counts
        // as seconds and is multiplied by 1000.
        long millis = t.length() >= 13 ? value : value * 1000L;
        return getDateToString(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats milliseconds since the epoch with the given pattern, e.g. a moment in March 2024 with
     * "yy-MM" gives "24-03".
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // A new format on each call, since SimpleDateFormat is not thread-safe. It uses the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(milliseconds));
    }
}
