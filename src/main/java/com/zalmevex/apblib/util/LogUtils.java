/*
 * Thin wrappers over android.util.Log that pass the tag through unchanged. Each message goes
 * through String.valueOf, so a null message is logged as the text "null". The Throwable overloads
 * let Log append the stack trace; verbose and warn exist only in that form.
 */
package com.zalmevex.apblib.util;

import android.util.Log;

/**
 * Log helpers of the bank library: one method a level, each with the caller's tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void verboseLog(String tag, String message, Throwable e) {
        Log.v(tag, String.valueOf(message), e);
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debugLog(String tag, String message, Throwable e) {
        Log.d(tag, String.valueOf(message), e);
    }

    public static void infoLog(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void infoLog(String tag, String message, Throwable e) {
        Log.i(tag, String.valueOf(message), e);
    }

    public static void warnLog(String tag, String message, Throwable e) {
        Log.w(tag, String.valueOf(message), e);
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void errorLog(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }
}
