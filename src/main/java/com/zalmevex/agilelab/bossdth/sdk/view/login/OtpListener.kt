/*
 * Callback pair for SMS results: the full message text, or a retrieval timeout.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login

interface OtpListener {
    fun onOtpReceived(otp: String)
    fun onTimeout()
}
