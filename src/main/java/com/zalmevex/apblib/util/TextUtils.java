package com.zalmevex.apblib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text helpers of the library's report and history screens.
 */
public final class TextUtils {

    /** Format of the dates that the service-request server sends (date_entered). */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Re-writes a date from one pattern to another; "" when it does not match the input pattern. */
    public static String getFormattedDateString(String inputFormat, String outputFormat, String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return parsed == null ? "" : new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException | IllegalArgumentException e) {
            LogUtils.errorLog("TextUtils", "getFormattedDateString: " + e.getMessage());
            return "";
        }
    }

    public static String getFormattedTimeString(String inputFormat, String outputFormat, String time) {
        return getFormattedDateString(inputFormat, outputFormat, time);
    }

    /** The date of a date picker's year, month (0-based) and day, at the start of that day. */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** The picked day moved by amount units of field, e.g. (y, m, d, Calendar.DATE, -30). */
    public static Calendar getCustomDate(int year, int month, int day, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        calendar.add(field, amount);
        return calendar;
    }

    /** Parses a server date (yyyy-MM-dd HH:mm:ss, UTC); null when it cannot be read. */
    public static Date convertToDate(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            LogUtils.errorLog("TextUtils", "convertToDate: " + e.getMessage());
            return null;
        }
    }

    /** Formats the date in the given time zone id (e.g. "IST"); "" for no date. */
    public static String formatDateToString(Date date, String format, String timeZone) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        if (timeZone != null) {
            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return formatter.format(date);
    }

    public static Date getMyDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
    }
}
