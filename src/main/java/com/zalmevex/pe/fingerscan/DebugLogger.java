package com.zalmevex.pe.fingerscan;

import android.util.Log;

/**
 * Log of the fingerprint library; a call with show false writes nothing.
 */
public class DebugLogger {

    public static void log(String tag, String message, boolean show) {
        if (show) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
