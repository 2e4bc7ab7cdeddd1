/*
 * Finds the separator on each call and slices the string around it: the PAN is everything before
 * it, and the expiry date and service code are fixed-width runs just after it.
 */
package com.garnerex.aeps.feature.microatm.acpl.utils;

/**
 * Fields of track 2 equivalent data in hex form: PAN, separator D, expiry date YYMM, service code
 * (three digits), then discretionary data.
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    public static String getPan(String track2) {
        int separator = separator(track2);
        return separator < 0 ? "" : track2.substring(0, separator);
    }

    public static String getExpDate(String track2) {
        return field(track2, 0, 4);
    }

    public static String getServiceCode(String track2) {
        return field(track2, 4, 3);
    }

    private static int separator(String track2) {
        if (track2 == null) {
            return -1;
        }
        // Upper-casing lets a lower-case 'd' count as the separator; '=' is looked for only when
        // there is no D.
        int index = track2.toUpperCase().indexOf('D');
        return index >= 0 ? index : track2.indexOf('=');
    }

    /**
     * For "1234D25122010" the separator is at index 4, so the expiry is "2512" from index 5 and
     * the service code is "201" from index 9. A string with no separator, or one too short for the
     * slice, gives "".
     */
    private static String field(String track2, int offset, int length) {
        int separator = separator(track2);
        int start = separator + 1 + offset;
        if (separator < 0 || track2.length() < start + length) {
            return "";
        }
        return track2.substring(start, start + length);
    }
}
