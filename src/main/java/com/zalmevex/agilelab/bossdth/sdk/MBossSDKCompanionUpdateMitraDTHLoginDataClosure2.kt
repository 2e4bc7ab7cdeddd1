/*
 * Accepts any Throwable and does nothing with it.
 */
package com.zalmevex.agilelab.bossdth.sdk

internal object MBossSDKCompanionUpdateMitraDTHLoginDataClosure2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
