package com.zalmevex.apblib.webview

import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

/**
 * Handles the detected biometric device: ValdaTor devices are looked up first, other supported
 * vendors start a finger scan right away.
 */
internal class CommonWebViewFragmentScanBiometricClosure2x1(private val fragment: CommonWebViewFragment) :
    (DeviceModel) -> Unit {
    override fun invoke(it: DeviceModel) {
        // Set before the vendor check, so even an unsupported vendor leaves the device marked
        // registered.
        fragment.isDeviceRegister = true
        when (it.device) {
            // ValdaTor does not scan here: it stores the serial and fetches device data, keeping
            // the loading dialog open for that result. If the view model is null, the dialog stays
            // up.
            GlobalSetting.Vendor.VALDATOR -> {
                fragment.deviceSerialNumber = it.deviceSerialNumber
                val deviceDataRequestDTO: FetchDevicedataRequestDTO =
                    FetchDevicedataRequestDTO(fragment.deviceSerialNumber)
                DialogUtil.showLoadingDialog(fragment.activity)
                fragment.mfetchDeviceDataViewModel?.doFetchDeviceData(
                    deviceDataRequestDTO
                )
            }
            GlobalSetting.Vendor.MANTRA,
            GlobalSetting.Vendor.MORPHO,
            GlobalSetting.Vendor.STARTEK,
            GlobalSetting.Vendor.PRECISION,
            GlobalSetting.Vendor.ARATEK -> {
                // The boolean passed to the scan is true only when callType is exactly "kua"
                // (case-sensitive).
                if ("kua" == fragment.callType) {
                    FingerCapture.getInstance()
                        .startFingerScan(fragment.requireContext(), true, fragment, "")
                } else {
                    FingerCapture.getInstance()
                        .startFingerScan(fragment.requireContext(), false, fragment, "")
                }
            }
            else -> Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.device_not_registered),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
