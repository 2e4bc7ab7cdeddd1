/*
 * Wraps android.util.Log behind a global enabled switch that starts off. Each method returns Log's
 * result, or -1 when logging is disabled or a required argument is null.
 */
package com.zenlevex.bluetooth.util;

import android.util.Log;

/**
 * 封装Log输出
 */
public class BtLog {
    private static String defaultTag = "btCommLib";

    /**
     * Public and mutable; while it is false every method returns -1 without logging.
     */
    public static boolean enabled = false;

    /**
     * A String tag is used as is, and any other object gives its class's simple name, so passing a
     * BleScanner instance logs under "BleScanner".
     */
    private static String getTag(Object tag) {
        if (tag == null) {
            return defaultTag;
        }

        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static int logError(Object tag, String msg) {
        if (!enabled) {
            return -1;
        }

        if (tag != null && msg != null) {
            return Log.e(getTag(tag), msg);
        }
        return -1;
    }

    /**
     * The Throwable variants take the tag as a String directly and check only msg for null.
     */
    public static int logErrorThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return -1;
        }

        if (msg != null) {
            return Log.e(tag, msg, tr);
        }
        return -1;
    }

    public static int logInfo(Object tag, String msg) {
        if (!enabled) {
            return -1;
        }

        if (tag != null && msg != null) {
            return Log.i(getTag(tag), msg);
        }
        return -1;
    }

    public static int logInfoThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return -1;
        }

        if (msg != null) {
            return Log.i(tag, msg, tr);
        }
        return -1;
    }

    public static int logDebug(Object tag, String msg) {
        if (!enabled) {
            return -1;
        }

        if (tag != null && msg != null) {
            return Log.d(getTag(tag), msg);
        }
        return -1;
    }


}
