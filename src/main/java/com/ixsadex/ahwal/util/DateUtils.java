package com.ixsadex.ahwal.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. A "city" calendar holds the city's wall-clock time on a UTC calendar, so its
 * fields and format() show the city's own time.
 */
public final class DateUtils {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public enum TimeFormat {
        HH_mm("HH:mm"),
        EEE_d("EEE d");

        final String pattern;

        TimeFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    private DateUtils() {
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * The same time with minutes, seconds and milliseconds dropped.
     */
    public static GregorianCalendar approximate(Calendar time) {
        GregorianCalendar result = (GregorianCalendar) GregorianCalendar.getInstance(time.getTimeZone());
        result.setTimeInMillis(time.getTimeInMillis());
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * A calendar in the device's time zone; inSeconds tells that time is in Unix seconds, not ms.
     */
    public static GregorianCalendar toCalendar(long time, boolean inSeconds) {
        GregorianCalendar result = new GregorianCalendar();
        result.setTimeInMillis(inSeconds ? time * 1000L : time);
        return result;
    }

    /**
     * The city calendar of a time shifted by timeShift hours.
     */
    public static GregorianCalendar toShiftedCalendar(long time, int timeShift, boolean inSeconds) {
        GregorianCalendar result = new GregorianCalendar(UTC);
        result.setTimeInMillis((inSeconds ? time * 1000L : time) + timeShift * 3600000L);
        return result;
    }

    public static Calendar toCityTime(long time, int timeOffset, boolean inSeconds) {
        return toShiftedCalendar(time, timeOffset, inSeconds);
    }

    /**
     * Formats the wall-clock time of a city calendar's milliseconds.
     */
    public static String format(long cityMillis, TimeFormat format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format.pattern, Locale.getDefault());
        dateFormat.setTimeZone(UTC);
        return dateFormat.format(cityMillis);
    }

    /**
     * Formats a calendar's time in its own time zone.
     */
    public static String format(Calendar time, TimeFormat format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format.pattern, Locale.getDefault());
        dateFormat.setTimeZone(time.getTimeZone());
        return dateFormat.format(time.getTime());
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A time zone offset in seconds, as the time zone service gives it, in whole hours.
     */
    public static int convertOffset(int seconds) {
        return seconds / 3600;
    }
}
