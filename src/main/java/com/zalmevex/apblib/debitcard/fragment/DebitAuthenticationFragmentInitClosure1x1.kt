/*
 * Runs when a biometric device is picked for the DebitAuthenticationFragment. It hides the error
 * view, then starts either a device-data fetch or a fingerprint scan, depending on the vendor. A
 * vendor not listed in either branch gets nothing beyond the hidden error view.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.view.View
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

class DebitAuthenticationFragmentInitClosure1x1(private val fragment: DebitAuthenticationFragment) :
    Function1<DeviceModel, Unit> {

    override fun invoke(model: DeviceModel) {
        fragment.errorView.visibility = View.GONE
        val selectedDevice: GlobalSetting.Vendor? = model.device
        // VALDATOR needs device data fetched by serial number before capture, so a loading dialog
        // is shown until the view model answers.
        if (selectedDevice === GlobalSetting.Vendor.VALDATOR) {
            // Stored on the fragment first, because the fetch request on the next line reads it
            // back from there.
            fragment.deviceSerialNumber = model.deviceSerialNumber.toString()
            val fetchDevicedataRequestDTO = FetchDevicedataRequestDTO(fragment.deviceSerialNumber)
            DialogUtil.showLoadingDialog(fragment.requireActivity())
            fragment.mfetchDeviceDataViewModel?.doFetchDeviceData(fetchDevicedataRequestDTO)
        } else if (selectedDevice === GlobalSetting.Vendor.MANTRA || selectedDevice === GlobalSetting.Vendor.MORPHO ||
            selectedDevice === GlobalSetting.Vendor.STARTEK || selectedDevice === GlobalSetting.Vendor.PRECISION ||
            selectedDevice === GlobalSetting.Vendor.ARATEK
        ) {
            // The fragment itself is passed as the scan callback, and its animation starts right
            // after the scan is launched.
            FingerCapture.getInstance()
                .startFingerScan(fragment.requireContext(), false, fragment, null)
            fragment.startAnimation()
        }
    }
}
