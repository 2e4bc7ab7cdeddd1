/*
 * Runs as a coroutine body after a device lookup and decides whether to connect to the device that
 * was found or to ask the user to retry.
 */
package com.garnerex.aeps.feature.microatm.view.cashwithdrawal

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import kotlinx.coroutines.CoroutineScope

internal class MAtmCashWithdrawalFragmentDeviceListClosure(
    private val deviceDetailResult: DeviceDetailModal?,
    private val fragment: MAtmCashWithdrawalFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no device was found, the retry dialog appears only if the terminal reports that it
        // is not already paired.
        if (deviceDetailResult == null) {
            if (fragment.iPos.isDevicePaired().not())
                fragment.showRetryFailedDialog()
        } else {
            // Connects only when the found device's MAC equals the last paired MAC saved by the
            // connect callback; any other device gets the retry dialog.
            if (APBSharedPrefrenceUtil.getMatmString(
                    MAtmConstants.LAST_PAIRED_DEVICE_MAC,
                    ""
                ) == deviceDetailResult.deviceMac
            )
                fragment.connectDevice(deviceDetailResult)
            else {
                fragment.showRetryFailedDialog()
            }
        }

    }
}
