package com.cyterix.mylibrary;

/**
 * String checks of the library.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /**
     * True for null or an empty string.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
