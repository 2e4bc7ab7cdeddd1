/*
 * Acts on the biometric device picked for the re-KYC fragment, branching on its vendor. For
 * VALDATOR it stores the serial number, shows a loading dialog and asks the fragment's view model
 * to fetch device data. For the five listed vendors it starts a finger scan at once, with the
 * fragment as the FingerCapture callback. Any other vendor gets a long toast saying the device is
 * not registered.
 */
package com.garnerex.retailer.feature.rekyc

import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

internal class RetRekycFragmentScanBiometricClosure1x1(
    private val fragment: Ret_RekycFragment,
    private val callType: String
) :
    (DeviceModel) -> Unit {

    override fun invoke(deviceModel: DeviceModel) {
        when (deviceModel.device) {
            // VALDATOR devices go through a device data lookup by serial number first instead of
            // scanning right away.
            GlobalSetting.Vendor.VALDATOR -> {
                fragment.deviceSerialNumber = deviceModel.deviceSerialNumber.toString()
                val deviceDTO = FetchDevicedataRequestDTO(fragment.deviceSerialNumber)
                DialogUtil.showLoadingDialog(fragment.activity)
                fragment.viewModel.doFetchDeviceData(deviceDTO)
            }
            GlobalSetting.Vendor.MANTRA, GlobalSetting.Vendor.MORPHO, GlobalSetting.Vendor.STARTEK, GlobalSetting.Vendor.PRECISION, GlobalSetting.Vendor.ARATEK -> {
                // The second startFingerScan argument is true only for the RET_KUA call type;
                // every other call type passes false.
                if ("RET_KUA" == callType) {
                    FingerCapture.getInstance()
                        .startFingerScan(fragment.requireContext(), true, fragment, "")
                } else {
                    FingerCapture.getInstance()
                        .startFingerScan(fragment.requireContext(), false, fragment, "")
                }
            }
            else -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.device_not_registered),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }
}
