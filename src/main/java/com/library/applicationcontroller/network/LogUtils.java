package com.library.applicationcontroller.network;

import android.util.Log;

/**
 * Logcat output of the network layer and the modules that use it.
 */
public class LogUtils {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void log(String message, String detail) {
        Log.i("LogUtils", message + detail);
    }
}
