package com.zalmevex.apblib.util;

import android.os.Bundle;
import android.os.SystemClock;

import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;

/**
 * Measures how long a screen stays visible and reports it as an analytics event (the event name
 * given, with the screen's class name and the seconds spent). 0 as start time means "not timing".
 */
public class ScreenTimeSpentUtil {

    private final String eventName;
    private final String screenName;
    private long startTime;

    public ScreenTimeSpentUtil(String eventName, String screenName) {
        this.eventName = eventName;
        this.screenName = screenName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void initStartTime() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void clearStartTime() {
        startTime = 0L;
    }

    /** Sends nothing when timing never started. */
    public void logFirebaseTimeSpentEvent() {
        if (startTime == 0L) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000L;
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putLong("time_spent_seconds", seconds);
        FirebaseUtil.INSTANCE.logEvent(eventName, bundle);
    }
}
