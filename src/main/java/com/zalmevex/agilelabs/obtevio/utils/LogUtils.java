package com.zalmevex.agilelabs.obtevio.utils;

import android.util.Log;

/**
 * Logcat writer of the shell for caught errors: tag, message and the throwable.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
