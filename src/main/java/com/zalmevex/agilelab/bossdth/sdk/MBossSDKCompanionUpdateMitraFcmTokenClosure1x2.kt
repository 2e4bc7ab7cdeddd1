/*
 * Logs a failed token-registration call at error level, passing the Throwable so Timber records
 * its stack trace.
 */
package com.zalmevex.agilelab.bossdth.sdk

import timber.log.Timber

internal object MBossSDKCompanionUpdateMitraFcmTokenClosure1x2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "(Messaging Service hook, api) Unable to register Firebase Token")
    }
}
