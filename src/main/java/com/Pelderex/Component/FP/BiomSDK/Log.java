package com.Pelderex.Component.FP.BiomSDK;

/**
 * Log of the scanner SDK, written to the Android log while iEnableLog is not 0.
 */
public class Log {
    private static final String TAG = "BiomSDK";

    /**
     * 0 turns logging off; set through Precision510.EnableLog.
     */
    public static int iEnableLog = 1;

    public static void WriteLog(String message) {
        if (iEnableLog != 0) {
            android.util.Log.d(TAG, message);
        }
    }
}
