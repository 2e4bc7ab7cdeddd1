package com.android.postpaid_jk.utils;

import android.util.Log;

/**
 * Logcat writer of the postpaid SDK: each call names its tag and whether logging is on for the
 * caller, and writes nothing when it is off.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void debug(String tag, String message, boolean enabled) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, boolean enabled) {
        debug(tag, message, enabled);
    }

    public static void logDebug(String tag, String message, boolean enabled) {
        debug(tag, message, enabled);
    }

    public static void logInfo(String tag, String message, boolean enabled) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, boolean enabled, Throwable throwable) {
        if (enabled) Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message, boolean enabled, Throwable throwable) {
        error(tag, message, enabled, throwable);
    }
}
