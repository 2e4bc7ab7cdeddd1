/*
 * Chooses what happens after a fingerprint device is picked, based on its vendor. A VALDATOR
 * device starts a server fetch of device data, and the other listed vendors start a fingerprint
 * scan directly. Any other vendor gets a not-registered toast.
 */
package com.garnerex.aeps.feature.bhimaadhaarpay

import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting.Vendor
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

internal class FingerprintDeviceHandler(private val fragment: AadhaarPayWebViewFragment) : Function1<DeviceModel, Unit> {
    override fun invoke(deviceModel: DeviceModel) {
        when (deviceModel.device) {
            Vendor.VALDATOR -> {
                // The serial is stored on the fragment before the request is built from it, so the
                // fragment keeps it for later steps.
                fragment.deviceSerialNumber = deviceModel.deviceSerialNumber
                val fetchDeviceDataRequestDTO = FetchDevicedataRequestDTO(fragment.deviceSerialNumber)
                // The loading dialog is shown here and is left open while the view model fetch
                // runs.
                DialogUtil.showLoadingDialog(fragment.requireContext())
                fragment.mFetchDeviceDataViewModel?.doFetchDeviceData(fetchDeviceDataRequestDTO)
            }
            // The fragment is passed in as the scan listener for these vendors.
            Vendor.MANTRA, Vendor.MORPHO, Vendor.STARTEK, Vendor.PRECISION, Vendor.ARATEK -> FingerCapture.getInstance()
                .startFingerScan(fragment.requireContext(), false, fragment, "")
            else -> Util.showToastL(fragment.getString(R.string.device_not_registered))
        }
    }
}
