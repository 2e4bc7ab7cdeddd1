/*
 * Keeps one shared 15-minute countdown, ticking every 10 seconds, and calls a listener held in a
 * static field when time runs out. Callers get the timer from getInstant and start or cancel it
 * with CountDownTimer's own methods.
 */
package com.zalmevex.apblib.utility;

import android.os.CountDownTimer;

/**
 * Handles session time out.
 */
public class SessionCountDownTimer extends CountDownTimer {

    public static MitraCountDownListner mitraCountDownListner;
    private static long countDownInterval = 10 * 1000;
    /**
     * 15 * 60000 ms = 900000 ms, which is 15 minutes.
     */
    private static long millisInFuture = 15 * 60000;
    private static SessionCountDownTimer mitraCountDownTimer;

    private SessionCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public static SessionCountDownTimer getInstant() {
        // The first call creates the timer, and later calls return the same instance, so every
        // caller shares one countdown.
        if (mitraCountDownTimer == null)
            mitraCountDownTimer = new SessionCountDownTimer(millisInFuture, countDownInterval);
        return mitraCountDownTimer;
    }

    @Override
    public void onFinish() {
        // The listener is optional; when none is set, the timer simply stops.
        if (mitraCountDownListner != null) {
            mitraCountDownListner.onSuccess();
        }
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    public void setListner(MitraCountDownListner onSuccess) {
        // This writes the static field, so the listener set last replaces any earlier one for
        // every user of the timer.
        this.mitraCountDownListner = onSuccess;
    }

    public interface MitraCountDownListner {
        void onSuccess();
    }

}
