package com.zalmevex.apblib.util;

import com.zalmevex.apblib.APBLibApp;

/**
 * Checks on the device's current location before a bank transaction. Both checks answer true when
 * the location is usable; callers show the location-mismatch alert when either is false.
 */
public final class LocationUtil {

    // Bounds of India: latitude 6 to 38 degrees north, longitude 68 to 98 degrees east.
    private static final double MIN_LAT = 6.0, MAX_LAT = 38.0, MIN_LONG = 68.0, MAX_LONG = 98.0;

    private LocationUtil() {
    }

    private static double[] current() {
        try {
            return new double[]{Double.parseDouble(APBLibApp.getCurrentLatitude().trim()),
                    Double.parseDouble(APBLibApp.getCurrentLongitude().trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when a location is known and neither coordinate is negative. */
    public static boolean isLatLongNegative() {
        double[] location = current();
        return location != null && location[0] >= 0 && location[1] >= 0;
    }

    /** True when a location is known and lies within India's bounds. */
    public static boolean isLatLongOutOfRangeIndia() {
        double[] location = current();
        return location != null && location[0] >= MIN_LAT && location[0] <= MAX_LAT
                && location[1] >= MIN_LONG && location[1] <= MAX_LONG;
    }
}
