/*
 * Error consumer for token registration: logs the Throwable with its stack trace at error level.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import timber.log.Timber

internal object TokenRegistrationErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "(Login, api) Unable to register Firebase Token, MITRA")
    }

}
