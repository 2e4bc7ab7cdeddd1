/*
 * Writes library messages to the Android log under one fixed tag. Each message is formatted with
 * String.format and its arguments, and the throwable form also logs the stack trace.
 */
package com.quaranix.fpscan;

import android.util.Log;

import com.quaranix.fpscan.internal.Logger;

/**
 * Library logger writing to the Android log.
 */
class DefaultLogger implements Logger {
    private static final String TAG = "mmm-fpscan";

    @Override
    public void info(final String message, final Object... args) {
        Log.i(TAG, String.format(message, args));
    }

    @Override
    public void error(final String message, final Object... args) {
        Log.e(TAG, String.format(message, args));
    }

    @Override
    public void error(final Throwable cause, final String message, final Object... args) {
        Log.e(TAG, String.format(message, args), cause);
    }
}
