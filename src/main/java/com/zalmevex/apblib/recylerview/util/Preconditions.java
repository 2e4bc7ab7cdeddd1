/*
 * Validation helpers that log failures instead of throwing, except for the main-thread check,
 * which throws.
 */
package com.zalmevex.apblib.recylerview.util;

import android.os.Looper;

import com.zalmevex.apblib.util.LogUtils;

/**
 * Helper class to provide methods to validate conditions.
 */
public class Preconditions {

    private static final String LOG_TAG = "Preconditions";

    public static <T> T checkNotNull(T t) {
        return checkNotNull(t, LOG_TAG, "Null reference found");
    }

    public static <T> T checkNotNull(T t, String message) {
        return checkNotNull(t, LOG_TAG, message);
    }

    /**
     * A null t is logged under tag and still returned, so callers receive null and must handle it
     * themselves.
     */
    public static <T> T checkNotNull(T t, String tag, String message) {
        if (t == null) {
            LogUtils.errorLog(tag, message);
        }
        return t;
    }

    public static boolean checkCondition(boolean val, String tag, String message) {
        if (!val) {
            LogUtils.errorLog(tag, message);
        }
        return val;
    }

    /**
     * Throws on any thread whose looper is not the main one, including threads with no looper.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }
}
