/*
 * Provides a blank check and a chunked logger that prints through Log.e only when
 * CaptureSdk.withFlash is set.
 */
package com.library.applicationcontroller.utils;

import android.util.Log;

import com.zalmevex.agilelabs.listners.CaptureSdk;

public class StringUtils {


    private static int chunkSize = 1000;

    public static boolean isNotBlank(String value) {
        return (value != null) && (value.trim().length() > 0);
    }

    /**
     * Logs the message in pieces of chunkSize characters, tagged with the caller's class name.
     */

    public static synchronized void logLong(String msg) {
        if (!CaptureSdk.withFlash) {
            return;
        }
        // The bound is inclusive. A 2500-char message logs 0–1000, 1000–2000 and 2000–2500, and a
        // length that is an exact multiple of 1000 ends with an empty chunk.
        for (int i = 0; i <= msg.length() / chunkSize; i++) {
            int start = i * chunkSize;
            int end = (i + 1) * chunkSize;
            end = end > msg.length() ? msg.length() : end;
            Log.e(new Throwable().getStackTrace()[1].getClassName(), msg.substring(start, end));
        }
    }
}
