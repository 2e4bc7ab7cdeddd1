/*
 * Every method reads APBLibApp.context, so that field must be set before any call, and an unknown
 * id makes Resources throw NotFoundException.
 */
package com.zalmevex.apblib.util;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.APBLibApp;

/**
 * Reads the library's resources through the application context, for code that has none at hand.
 */
public final class Resource {

    private Resource() {
    }

    public static String toString(int resId) {
        return APBLibApp.context.getString(resId);
    }

    public static String toString(int resId, Object... formatArgs) {
        return APBLibApp.context.getString(resId, formatArgs);
    }

    /**
     * Formats in the JVM default locale, while toString(resId, formatArgs) formats with the
     * resources' configured locale.
     */
    public static String toStringFormat(int resId, Object... formatArgs) {
        return String.format(APBLibApp.context.getString(resId), formatArgs);
    }

    public static String[] toStringArray(int resId) {
        return APBLibApp.context.getResources().getStringArray(resId);
    }

    public static int toColor(int resId) {
        return ContextCompat.getColor(APBLibApp.context, resId);
    }

    public static int toInt(int resId) {
        return APBLibApp.context.getResources().getInteger(resId);
    }
}
