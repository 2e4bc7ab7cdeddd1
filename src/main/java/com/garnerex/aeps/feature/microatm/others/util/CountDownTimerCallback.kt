package com.garnerex.aeps.feature.microatm.others.util

/**
 * Receives the countdown timer events
 */
interface CountDownTimerCallback {
    /**
     * Values are the milliseconds left, as passed by CountDownTimer.
     */
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
