/*
 * Singleton that discards any error, leaving the caller's state unchanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

object SisErrorIgnoreCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }

}
