// Stand-in for the micro-ATM SDK's logger (com.jirui.logger, not served): writes the messages to the Android log.
package com.jirui.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MicroAtmSdk";

    private Logger() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}
