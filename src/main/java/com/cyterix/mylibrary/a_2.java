package com.cyterix.mylibrary;

/**
 * String checks of the library.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * True for null or an empty string.
     */
    public static boolean a(String value) {
        return value == null || value.isEmpty();
    }
}
