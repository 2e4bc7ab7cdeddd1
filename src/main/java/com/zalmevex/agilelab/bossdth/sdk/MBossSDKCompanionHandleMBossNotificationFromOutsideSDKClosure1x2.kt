/*
 * Receives a Throwable and does nothing with it, so the error is neither logged nor rethrown.
 */
package com.zalmevex.agilelab.bossdth.sdk

internal object MBossSDKCompanionHandleMBossNotificationFromOutsideSDKClosure1x2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
