/*
 * Formats epoch milliseconds with a pattern, in the default locale and time zone.
 */
package com.eltaria.mylibrary.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times in milliseconds.
 */
public class DateUtils {
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";

    public static String getTime(long time) {
        return getTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTime(long time, String format) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
