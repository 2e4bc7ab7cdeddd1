/*
 * Logs each Throwable it receives at debug level under the tag "Undeliverable exception".
 */
package com.zalmevex.agilelab.bossdth.sdk

import timber.log.Timber

internal object MBossSDKCompanionInitSDKClosure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.tag("Undeliverable exception").d(e)
    }
}
