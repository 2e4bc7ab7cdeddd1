package com.garnerex.aeps.feature.microatm.others.util

import android.os.CountDownTimer

/**
 * A single shared timer, reached through instance.
 */
class CountDownTimerUtil {

    companion object {
        /**
         * The getter creates the instance on first read; it has no locking.
         */
        var instance: CountDownTimerUtil? = null
            get() {
                if (field == null) {
                    field = CountDownTimerUtil()
                }
                return field
            }
            private set

    }

    // This field stores the status of countdown (finished or not)
    var isCountdownComplete = false
        private set

    private var callback: CountDownTimerCallback? = null

    private var timer: CountDownTimer? = null

    /**
     * Start Counter
     * @param millisInFuture: DEFAULT time for countdown in milliseconds
     * @param countDownInterval: TICK interval time in milliseconds
     */
    private fun startCountDown(millisInFuture: Long, countDownInterval: Long) {
        // A timer that already exists is reused, so new durations take effect only after stopTimer
        // clears it.
        if (timer == null) {
            timer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    callback?.onTick(millisUntilFinished)
                }

                override fun onFinish() {
                    // The flag is set before the callback runs, so the callback already sees
                    // completion.
                    isCountdownComplete = true
                    callback?.onFinish()
                }
            }
        }
        // Restarting an existing timer cancels and begins its countdown again.
        timer?.start()
        // Reset the countdown status
        isCountdownComplete = false
    }

    // Method to reset the countdown status
    fun resetCountDownTimer() {
        isCountdownComplete = false
    }

    /**
     * Null stops delivery of events; the timer keeps running.
     */
    fun setCallback(callback: CountDownTimerCallback?) {
        this.callback = callback
    }

    fun startTimer(millisInFuture: Long, countDownInterval: Long) {
        startCountDown(millisInFuture, countDownInterval)
    }

    fun stopTimer() {
        // Clearing the reference lets the next start create a timer with new values;
        // isCountdownComplete is left unchanged.
        timer?.let {
            it.cancel()
            timer = null
        }
    }
}
