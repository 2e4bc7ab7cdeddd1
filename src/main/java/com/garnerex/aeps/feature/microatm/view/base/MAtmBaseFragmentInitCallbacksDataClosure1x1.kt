/*
 * Handles one POS device event inside a coroutine. It marks the fragment's device state as
 * disconnected when the code calls for it, forwards the code and payload to the fragment's event
 * callback, and tracks charger state from codes 1007 and 1008.
 */
package com.garnerex.aeps.feature.microatm.view.base

import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import kotlinx.coroutines.CoroutineScope

internal class MAtmBaseFragmentInitCallbacksDataClosure1x1(
    private val mAtmBaseFragment: MAtmBaseFragment,
    private val errCode: Int,
    private val data: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This check runs before the event is forwarded, so listeners see the disconnected state
        // already set.
        if (mAtmBaseFragment.isPosDeviceDisconnected(errCode)) {
            mAtmBaseFragment.deviceState(PosDeviceState.DISCONNECTED)
        }

        // With no event callback set, nothing is forwarded, but the charging check below still
        // runs.
        mAtmBaseFragment.eventCallback?.data(
            type = errCode,
            payload = data,
        )
        // 1007 / 1008 report the device's charger being plugged in / removed
        if (errCode == 1007) {
            MAtmLogger.e(scope.TAG, MAtmConstants.DEVICE_CHARGING_STARTED, null)
            mAtmBaseFragment.isChargingPluggedIn = true
        } else if (errCode == 1008) {
            MAtmLogger.e(scope.TAG, MAtmConstants.DEVICE_CHARGING_STOPPED, null)
            mAtmBaseFragment.isChargingPluggedIn = false
        }
    }
}
