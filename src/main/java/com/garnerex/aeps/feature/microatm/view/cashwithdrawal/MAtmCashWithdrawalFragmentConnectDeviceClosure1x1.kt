/*
 * Handles the outcome of a device connection attempt on the cash-withdrawal screen. On success it
 * saves the device's MAC as the last paired device and shows a toast; on failure it offers a retry
 * dialog.
 */
package com.garnerex.aeps.feature.microatm.view.cashwithdrawal

import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal

class MAtmCashWithdrawalFragmentConnectDeviceClosure1x1 internal constructor(
    private val fragment: MAtmCashWithdrawalFragment,
    private val deviceDetailResult: DeviceDetailModal
) : MicroAtmCallBack {
    override fun data(code: Int, data: Any) {
        // Results that arrive after the fragment is detached are dropped, so no dialog or string
        // lookup runs without a host.
        if (fragment.isAdded) {
            fragment.cancelProgressDialog()
            // Only code 0 counts as success; any other value, such as 1, shows the retry dialog.
            if (code == 0) {
                APBSharedPrefrenceUtil.putMatmString(
                    MAtmConstants.LAST_PAIRED_DEVICE_MAC,
                    deviceDetailResult.deviceMac
                )
                fragment.showToastMessage(fragment.getString(R.string.matm_connected))
            } else {
                fragment.showRetryFailedDialog()
            }
        }
    }

}
