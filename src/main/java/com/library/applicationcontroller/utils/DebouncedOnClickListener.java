package com.library.applicationcontroller.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming less than a second after the last one it handled,
 * so a double tap does not send a request twice.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 1000;
    private long lastClickTime;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }
}
