package com.zalmevex.agilelabs.obtevio.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Relative times ("5 minutes ago") for the notification and learning-video rows.
 */
public final class TimeAgoLib {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeAgoLib() {
    }

    /**
     * A notification start date as the server sends it (yyyy-MM-dd HH:mm:ss.SSS, device time zone),
     * in milliseconds; 0 when it can't be read.
     */
    public static long parseTime(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());
    }

    /**
     * A video's publish time (UTC, yyyy-MM-dd'T'HH:mm:ss...) relative to now; the text as it is when
     * it can't be read.
     */
    public static String getTimeAgo(String publishTime) {
        long time = parse(publishTime, "yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC"));
        if (time == 0) {
            return publishTime == null ? "" : publishTime;
        }
        return getTimeAgo(time, System.currentTimeMillis());
    }

    /**
     * How long before {@code now} the moment {@code time} was (both in milliseconds); empty for an
     * unknown (0 or negative) time.
     */
    public static String getTimeAgo(long time, long now) {
        if (time <= 0) {
            return "";
        }
        long diff = now - time;
        if (diff < MINUTE) {
            return "just now";
        } else if (diff < 2 * MINUTE) {
            return "a minute ago";
        } else if (diff < HOUR) {
            return diff / MINUTE + " minutes ago";
        } else if (diff < 2 * HOUR) {
            return "an hour ago";
        } else if (diff < DAY) {
            return diff / HOUR + " hours ago";
        } else if (diff < 2 * DAY) {
            return "yesterday";
        }
        return diff / DAY + " days ago";
    }

    private static long parse(String time, String pattern, TimeZone zone) {
        if (time == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
