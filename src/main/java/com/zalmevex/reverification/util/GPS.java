/*
 * Converts a decimal coordinate to a rational degrees/minutes/seconds string of the form
 * "D/1,M/1,S/1000", dropping the sign. Every call reuses one static builder, which is why the
 * method is synchronized.
 */
package com.zalmevex.reverification.util;

public class GPS {
    private static StringBuilder dmsBuilder = new StringBuilder(20);

    public static final synchronized String convertToDms(double absoluteCoord) {
        final double coord = Math.abs(absoluteCoord);
        final int degrees = (int) coord;
        final double minutesDecimal = ((coord * 60) - degrees * 60.0);
        final int minutes = (int) (minutesDecimal);
        final double secondsDecimal = ((minutesDecimal * 60) - minutes * 60);
        // Seconds are kept in thousandths and truncated. For example, 12.5 gives degrees 12,
        // minutes 30 and seconds 0, which produces "12/1,30/1,0/1000".
        final int seconds = (int) (secondsDecimal * 1000);

        dmsBuilder.setLength(0);
        dmsBuilder.append(degrees);
        dmsBuilder.append("/1,");
        dmsBuilder.append(minutes);
        dmsBuilder.append("/1,");
        dmsBuilder.append(seconds);
        dmsBuilder.append("/1000");

        return dmsBuilder.toString();
    }

}
