/*
 * Debounces clicks by time: isBlockedFor returns true while less than the given span (3000 ms by
 * default) has passed since the last unblocked call or since construction, and blocked calls do
 * not restart the timer.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public class MultiClickBlocker {
    private long lastClickTime = System.currentTimeMillis();

    public boolean isBlocked() {
        return isBlockedFor(3000l);
    }

    public boolean isBlockedFor(long duration) {
        long newTime = System.currentTimeMillis();
        if (newTime - lastClickTime < duration) {
            return true;
        }
        lastClickTime = newTime;
        return false;
    }
}
