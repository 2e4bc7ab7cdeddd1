package com.zalmevex.apblib.util;

import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;

/**
 * Screen-loading traces of the bank screens (a history or profile list from request to shown
 * data). A trace's duration is reported under its name when it stops; FirebaseUtil keeps the
 * timings.
 */
public class PerfLifecycleCallbacks {

    private static PerfLifecycleCallbacks sInstance;

    public static synchronized PerfLifecycleCallbacks getInstance() {
        if (sInstance == null) {
            sInstance = new PerfLifecycleCallbacks();
        }
        return sInstance;
    }

    public void startTrace(String traceName) {
        FirebaseUtil.INSTANCE.startPerformanceTrace(traceName);
    }

    public void stopTrace(String traceName) {
        FirebaseUtil.INSTANCE.stopPerformanceTrace(traceName);
    }
}
