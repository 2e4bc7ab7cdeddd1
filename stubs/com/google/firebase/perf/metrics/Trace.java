// Stand-in for Firebase Performance's Trace (firebase-perf is not served): times a named section and logs its length.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startedAt = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Logs the time since start(); a trace that was never started logs nothing. */
    public void stop() {
        if (startedAt >= 0L) {
            Log.d("Trace", name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -1L;
        }
    }
}
