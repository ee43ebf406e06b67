/*
 * Two shared fixed "dd/MM/yyyy" formatters, plus helpers that build a fresh formatter in the
 * device locale per call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/* Date formatting shared by the list adapters. */
public final class DateFormats {

    public static final SimpleDateFormat defaultFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    public static final SimpleDateFormat patternFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    private DateFormats() {
    }

    public static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    public static String formatDate(Long ms, String pattern) {
        // A null time is formatted as epoch 0, so a missing date shows the epoch's day in the
        // default time zone instead of failing.
        return format(ms != null ? ms.longValue() : 0L, pattern);
    }
}
