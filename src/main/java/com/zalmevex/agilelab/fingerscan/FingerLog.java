package com.zalmevex.agilelab.fingerscan;

import android.util.Log;

/**
 * Log of the fingerprint library; a call with show false writes nothing.
 */
public final class FingerLog {
    private FingerLog() {
    }

    public static void log(String tag, String message, boolean show) {
        if (show) {
            Log.d(tag, message);
        }
    }

    public static void log(String tag, String message, boolean show, Throwable error) {
        if (show) {
            Log.e(tag, message, error);
        }
    }
}
