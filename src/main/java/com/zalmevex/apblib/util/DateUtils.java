/*
 * Converts between epoch-millisecond timestamps, date strings and Calendar or Date objects, and
 * measures day gaps between dates. Most parsing and formatting goes through SimpleDateFormat with
 * Locale.ENGLISH, using patterns read from string resources via Resource.toString, so month names
 * stay English whatever the device language. getDate(String, long) is the hub: the other getDate
 * formatting overloads and getDateFromMillis route into it, and it maps a zero timestamp to an
 * empty string. Day counts come from millisecond differences truncated by TimeUnit.toDays. Parse
 * failures are mostly swallowed, returning "", 0, null or a false result.
 */
package com.zalmevex.apblib.util;

import android.os.Build;

import com.zalmevex.apblib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Month;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class DateUtils {

    /**
     * Turns the text into a millisecond count with NumberUtils.toLong, then formats it with the
     * date_format_1 resource pattern through getDate(String, long).
     */
    public static String getDate(String time) {
        long options = NumberUtils.toLong(time);
        return getDate(Resource.toString(R.string.date_format_1), options);
    }

    public static String getDate(long time) {
        return getDate(Resource.toString(R.string.date_format_1), time);
    }

    /**
     * A zero timestamp yields an empty string, so the epoch instant itself can never be formatted
     * here; callers use 0 to mean no date. The Calendar only round-trips the same millisecond
     * value before formatting.
     */
    public static String getDate(String newDateFormat, long time) {
        if (time == 0) {
            return "";
        }
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        SimpleDateFormat timeFormat = new SimpleDateFormat(newDateFormat, Locale.ENGLISH);
        return timeFormat.format(cal.getTimeInMillis());
    }

    /**
     * Builds midnight of the given day in the device's default zone; month is zero-based as in
     * Calendar, so 0 is January and 11 is December.
     */
    public static long getTimeStamp(int year, int month, int dateOfMonth) {
        GregorianCalendar calendar = new GregorianCalendar(year, month, dateOfMonth);
        calendar.setTimeZone(Calendar.getInstance().getTimeZone());
        return calendar.getTimeInMillis();
    }

    public static Calendar getCalendar(long timeStamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeStamp);
        return cal;
    }

    /**
     * Unlike getDate, zero is not special here and formats as the epoch instant.
     */
    public static String getFormattedDate(long time, String newDateFormat) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(newDateFormat, Locale.ENGLISH);
        return timeFormat.format(time);
    }

    /**
     * Formats the timestamp with the date_format_4 pattern and parses it back, so the returned
     * Date keeps only the fields that pattern holds and anything finer is dropped. Returns null if
     * the round trip fails to parse.
     */
    public static Date getFormattedDate(long tym) {
        String time = getDate(Resource.toString(R.string.date_format_4), tym);
        SimpleDateFormat outUTC1SDF = new SimpleDateFormat(Resource.toString(R.string.date_format_4), Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = outUTC1SDF.parse(time);
        } catch (Exception ex) {
        }
        return date1;
    }

    /**
     * Parses with date_format_1, then writes a pattern where 'T' and the zero time digits are
     * literal text but the trailing Z is the zone-offset letter. The output therefore ends with
     * the default zone's offset, such as +0530, rather than a literal Z. Unparseable input gives
     * an empty string.
     */
    public static String getFormattedDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(Resource.toString(R.string.date_format_1), Locale.ENGLISH);
        try {
            Date dt = sdf.parse(date);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000Z", Locale.ENGLISH);
            return sdf1.format(dt);
        } catch (ParseException ex) {
            return "";
        }
    }


    /**
     * Reformats a date_format_1 string as day, short English month and two-digit year; parse
     * failure gives an empty string.
     */
    public static String getLabelDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(Resource.toString(R.string.date_format_1), Locale.ENGLISH);
        try {
            Date dt = sdf.parse(date);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
            return sdf1.format(dt);
        } catch (ParseException ex) {
            return "";
        }
    }

    /**
     * Reverse of getFormattedDate(String): it accepts only text with the literal zero time and an
     * RFC 822 offset, then relabels it as dd MMM yy.
     */
    public static String getFormattedLabelDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000Z", Locale.ENGLISH);

        try {
            Date dt = sdf.parse(date);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
            return sdf1.format(dt);
        } catch (ParseException ex) {
            return "";
        }
    }

    /*returns number of days between two dates*/
    public static long getNoOfDays(String fromDate, String toDate) {
        // The day count is the raw millisecond gap truncated toward zero by TimeUnit.toDays. So 47
        // hours gives 1, a 23-hour span across a daylight-saving change gives 0, and an earlier
        // toDate gives a negative count. Any exception, including a parse failure or null input,
        // returns 0.
        try {
            SimpleDateFormat dates = new SimpleDateFormat(Resource.toString(R.string.date_format_1), Locale.ENGLISH);

            Date currentDate = dates.parse(fromDate);
            Date lastDate = dates.parse(toDate);

            Calendar c1 = Calendar.getInstance();
            c1.setTime(currentDate);

            Calendar c2 = Calendar.getInstance();
            c2.setTime(lastDate);

            long diff = lastDate.getTime() - currentDate.getTime();

            // Calculating the difference in Days

            return TimeUnit.MILLISECONDS.toDays(diff);
        } catch (Exception e) {
            return 0;
        }
    }

    public static Pair<Boolean, String> is7DaysDifference(String fromDate, String toDate) {
        try {
            SimpleDateFormat dates = new SimpleDateFormat(Resource.toString(R.string.date_format_1), Locale.ENGLISH);

            Date currentDate = dates.parse(fromDate);
            Date lastDate = dates.parse(toDate);

            Calendar c1 = Calendar.getInstance();
            c1.setTime(currentDate);

            Calendar c2 = Calendar.getInstance();
            c2.setTime(lastDate);

            long diff = lastDate.getTime() - currentDate.getTime();

            // Calculating the difference in Days

            long daysDifference = TimeUnit.MILLISECONDS.toDays(diff);
            // Accepts gaps of 0 to 6 whole days. Because toDays truncates, an end up to 23 hours
            // before the start still counts as 0 and is accepted; the empty message marks the
            // valid case.
            if(daysDifference >= 0 && daysDifference < 7 ) {
                return new Pair<>(true, "");
            } else {
                // A negative count means the end precedes the start; a count of 7 or more falls
                // through to the range message.
                if(daysDifference < 0 ) {
                    return new Pair<>(false, Resource.toString(R.string.please_enter_valid_end_date));
                }
                return new Pair<>(false, Resource.toString(R.string.selection_range_not_more_than_7));
            }
        } catch (Exception e) {
            // Parse failure returns false with an empty message, so the message alone cannot tell
            // failure from success; check the Boolean.
            return new Pair<>(false, "");
        }
    }

    /**
     * Parses with formFormat into millis and formats with toFormat via getDateFromMillis. Empty or
     * null input gives "" without parsing, and a parsed epoch instant also comes back "" because
     * of getDate's zero rule.
     */
    public static String changeDateFormat(String date, String formFormat, String toFormat) {
        String newDate = "";
        if (!android.text.TextUtils.isEmpty(date)) {
            newDate = getDateFromMillis(getDateFromString(date, formFormat).getTime(), toFormat);
        }
        return newDate;
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date getDateFromString(String dt, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(dt);
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Expects a decimal millisecond string; non-numeric text makes Long.parseLong throw
     * NumberFormatException, which is not caught here. Null or empty input gives "", and other
     * input is formatted with date_format_8.
     */
    public static String getDateinString(String time) {
        if (time != null && !time.isEmpty()) {
            long millis = Long.parseLong(time);
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat(Resource.toString(R.string.date_format_8), Locale.ENGLISH);
            String formatted = null;
            try {
                formatted = sdf.format(date);
            } catch (Exception e) {

            }
            return formatted;
        }
        return "";
    }

    /**
     * The argument order is swapped relative to getDate(String, long), which does the work,
     * including returning "" for zero.
     */
    public static String getDateFromMillis(long milliSeconds, String format) {
        // Create a DateFormatter object for displaying date in specified format.
        return getDate(format, milliSeconds);
    }

    /**
     * @return The number of whole days from now until the given time, or 0 if no time is given.
     */
    public static long getDaysDiff(long startDateMills) {
        // Positive for future times and negative for past ones; truncation means 36 hours ahead
        // gives 1 and anything under 24 hours gives 0.
        if (startDateMills == 0) {
            return 0;
        }
        long currentMills = System.currentTimeMillis();
        long diff = startDateMills - currentMills;
        return TimeUnit.MILLISECONDS.toDays(diff);
    }

    /**
     * Mirror of getDaysDiff: the gap is now minus the given time, so past times give positive
     * whole days.
     */
    public static long getDaysDiffFromPast(long startDateMills) {
        if (startDateMills == 0) {
            return 0;
        }
        long currentMills = System.currentTimeMillis();
        long diff = currentMills - startDateMills;
        return TimeUnit.MILLISECONDS.toDays(diff);
    }

    /**
     * Moves the timestamp back by the given number of years, keeping month, day and time of day; a
     * zero date or a non-positive count returns the input unchanged. A leap-day timestamp landing
     * in a non-leap year rolls forward one day under Calendar's default lenient mode.
     */
    public static long getDate(long date, int years) {
        if (date != 0 && years > 0) {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(date);
            int value = cal.get(Calendar.YEAR) - years;
            cal.set(Calendar.YEAR, value);
            date = cal.getTimeInMillis();
        }
        return date;
    }

    /**
     * Maps the month to a quarter counted from April, as the branch comments show. Below API 26,
     * where java.time is unavailable, it returns 1 without reading the date.
     */
    public static int getQuarter(LocalDate dt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int thisYear = dt.getYear();
        }
        Month thisMonth = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            thisMonth = dt.getMonth();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (thisMonth.equals(Month.JANUARY) || thisMonth.equals(Month.FEBRUARY) || thisMonth.equals(Month.MARCH)) {
                // January, February, March - Quarter 4.
                return 4;
            } else if (thisMonth.equals(Month.APRIL) || thisMonth.equals(Month.MAY) || thisMonth.equals(Month.JUNE)) {
                // April, May, June - Quarter 1.
                return 1;
            } else if (thisMonth.equals(Month.JULY) || thisMonth.equals(Month.AUGUST) || thisMonth.equals(Month.SEPTEMBER)) {
                // July, August, September - Quarter 2.
                return 2;
            }
            return 3;
        }
        return 1;
    }

    /**
     * Parses dateStr and reformats it by mode: 1 and 3 give dd-MMM, 2 gives dd-MMM-yyyy, and any
     * other value parses but returns "". Mode 3 reads Date.toString-style text. The other modes
     * need ISO-style text ending in the characters +0530, which the pattern matches as literal
     * text, so no offset is applied and the time is read in the default zone.
     */
    public static String convertToNewFormat(String dateStr, int daysAgo) {

        String output = "";
        try {
            Date incomingDate;

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0530");
            SimpleDateFormat inputFormat1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            // These two output formatters use the default locale, so month abbreviations follow
            // the device language, unlike the ENGLISH formatters elsewhere in this class.
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("dd-MMM");
            SimpleDateFormat fullFormat = new SimpleDateFormat("dd-MMM-yyyy");

            TimeZone tz = TimeZone.getDefault();
            inputFormat.setTimeZone(tz);
            inputFormat1.setTimeZone(tz);

            Date currentDate = new Date();
            if (daysAgo != 3) {
                incomingDate = inputFormat.parse(dateStr);
            } else {
                incomingDate = inputFormat1.parse(dateStr);
            }

            if (daysAgo == 1) {
                output = monthDayFormat.format(incomingDate);
            } else if (daysAgo == 2) {
                output = fullFormat.format(incomingDate);
            } else if (daysAgo == 3) {
                output = monthDayFormat.format(incomingDate);
            }
            return output;
        } catch (Exception e) {
            // Any parse failure is logged and the empty output is returned.
            LogUtils.errorLog(DateUtils.class.getName(), e.getLocalizedMessage());
        }
        return output;
    }


}
