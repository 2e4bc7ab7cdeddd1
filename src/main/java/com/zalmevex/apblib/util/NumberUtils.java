package com.zalmevex.apblib.util;

import java.math.BigDecimal;

/**
 * Lenient number conversions for values that arrive as text: a null, blank or unparsable string
 * reads as 0.
 */
public class NumberUtils {

    public static long toLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static double toDouble(String value) {
        if (value == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** An amount as plain decimal text (no exponent), for request fields. */
    public static String toString(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }
}
