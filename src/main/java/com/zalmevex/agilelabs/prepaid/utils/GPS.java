/*
 * Formats a decimal-degree coordinate as an EXIF-style degrees/minutes/seconds rational string.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public class GPS {

    /**
     * Shared across calls, which is why the conversion method is synchronized.
     */
    private static StringBuilder buffer = new StringBuilder(20);

    // implementation of DecimalToDMS
    public static final synchronized String convertToExifRational(double coordinate) {
        // The sign is dropped, so the hemisphere must be carried separately; for example, 12.5
        // gives "12/1,30/1,0/1000".
        coordinate = Math.abs(coordinate);
        int degrees = (int)coordinate;
        coordinate *= 60;
        coordinate -= (degrees * 60.0d);
        int minutes = (int)coordinate;
        coordinate *= 60;
        coordinate -= (minutes * 60.0d);
        // Seconds are kept to thousandths and truncated, not rounded.
        int seconds = (int)(coordinate * 1000.0d);
        buffer.setLength(0);
        buffer.append(degrees);
        buffer.append("/1,");
        buffer.append(minutes);
        buffer.append("/1,");
        buffer.append(seconds);
        buffer.append("/1000");
        return buffer.toString();
    }

}
