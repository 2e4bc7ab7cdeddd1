/*
 * Handles the fingerprint device chosen for authentication, with one of three outcomes picked by
 * vendor. It requests device data through the fragment's view model, starts a finger scan at once,
 * or shows a not-registered message. The fragment supplies the context, the view model and the
 * scan argument, and its startAnimation runs once a scan starts.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

internal class AftBioAuthFragmentOnViewCreatedClosure2x1(
    private val fragment: AftBioAuthFragment,
) : (DeviceModel) -> Unit {
    override fun invoke(deviceModel: DeviceModel) {
        // VALDATOR devices need device data fetched from the server before a scan, while the other
        // listed vendors scan directly.
        if (deviceModel.component2() == GlobalSetting.Vendor.VALDATOR) {
            // The request is built only from the model's fourth component.
            val mbiDeviceFetchRequestDTO = FetchDevicedataRequestDTO(
                deviceModel.component4()
            )
            // The dialog opens before the fetch, and nothing here closes it.
            DialogUtil.showLoadingDialog(fragment.activity)
            fragment.mfetchDeviceDataViewModel.doFetchDeviceData(
                mbiDeviceFetchRequestDTO
            )
        } else if (deviceModel.component2() == GlobalSetting.Vendor.MANTRA || deviceModel.component2() == GlobalSetting.Vendor.MORPHO || deviceModel.component2() == GlobalSetting.Vendor.STARTEK || deviceModel.component2() == GlobalSetting.Vendor.PRECISION || deviceModel.component2() == GlobalSetting.Vendor.ARATEK) {
            val fingerCapture = FingerCapture.getInstance()
            // The fragment itself is passed as the third argument; false and null fill the other
            // two options.
            fingerCapture.startFingerScan(
                fragment.requireContext(),
                false,
                fragment,
                null
            )
            // The animation starts only after the scan has been requested, and only on this
            // branch.
            fragment.startAnimation()
        } else {
            // Any other vendor ends here, with a message and no fetch or scan.
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.device_not_registered),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
