/*
 * Static helpers format epoch-millisecond times as date, time or date-time strings. On API 24 and
 * above they take their formats from DateFormats, and below that they use a fallback. formatAuto
 * shows only the date for times in the current year and the full date-time otherwise.
 * formatDateLabel wraps that result in localized format strings. formatYear picks one of two
 * format strings, depending on whether the year is the current one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long time) {
        return formatDate(time, Locale.getDefault());
    }

    public static String formatDate(long time, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.dateFormat(locale).format(new Date(time));
        } else {
            // Below API 24, formatDate and formatTime both use fallbackFormat, so for the same
            // time and locale they return the same string.
            return DateFormats.fallbackFormat(locale).format(new Date(time));
        }
    }

    public static String formatTime(long time) {
        return formatTime(time, Locale.getDefault());
    }

    public static String formatTime(long time, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.timeFormat(locale).format(new Date(time));
        } else {
            return DateFormats.fallbackFormat(locale).format(new Date(time));
        }
    }

    public static String formatDateTime(long time) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.dateTimeFormat(Locale.getDefault()).format(new Date(time));
        } else {
            // Below API 24 the string comes from DateUtils with a fixed flag value and a null
            // context.
            return DateUtils.formatDateTime(null, time, 8228);
        }
    }

    public static String formatDateLabel(Context context, long time, boolean withPrefix, boolean withSuffix, boolean withLeerzeichen) {
        String label = DateFormatter.formatAuto(time);
        // The prefix is applied first. The suffix format then wraps the prefixed label, and the
        // spaced format is used only when no suffix was asked for.
        if (withPrefix) label = String.format(context.getString(StringIds.prefixFormat), label);
        if (withSuffix) label = String.format(context.getString(StringIds.suffixFormat), label);
        else if (withLeerzeichen) label = String.format(context.getString(StringIds.spacedFormat), label);
        return label;
    }

    public static String formatAuto(long time) {
        // For example, a time earlier this year gives only the date, while one from last year also
        // gets the time.
        if (DateFormatter.isSameYear(time)) {
            return DateFormatter.formatDate(time);
        } else {
            return DateFormatter.formatDateTime(time);
        }
    }

    /**
     * Compares only the YEAR field of the current calendar with that of a new calendar set to the
     * given time.
     */
    public static boolean isSameYear(long time) {
        Calendar cal1 = DateFormats.currentCalendar();
        Calendar cal2 = DateFormats.createCalendar();
        cal2.setTimeInMillis(time);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static String formatYear(Context context, int year) {
        if (DateFormats.currentCalendar().get(Calendar.YEAR) == year) {
            return String.format(context.getString(StringIds.currentYearFormat), year);
        } else {
            return String.format(context.getString(StringIds.otherYearFormat), year);
        }
    }
}
