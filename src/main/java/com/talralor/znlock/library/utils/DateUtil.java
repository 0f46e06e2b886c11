/*
 * Static helpers that format epoch milliseconds with SimpleDateFormat; each fixed pattern
 * delegates to formatFullData(long, String).
 */
package com.talralor.znlock.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond times in the device's time zone.
 */
public class DateUtil {

    public static String formatFullData(long time) {
        return formatFullData(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatFullData(long time, String pattern) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe;
        // Locale.CHINA fixes the digits and names it prints.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatYMD(long time) {
        return formatFullData(time, "yyyy-MM-dd");
    }

    public static String formatYMDHM(long time) {
        return formatFullData(time, "yyyy-MM-dd HH:mm");
    }
}
