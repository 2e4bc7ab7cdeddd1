/*
 * Fits the suspend scope-block shape but returns at once without touching any state.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import kotlinx.coroutines.CoroutineScope

internal class MAtmRegisterDeviceViewModelVerifyOtpClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No-op.
    }
}
