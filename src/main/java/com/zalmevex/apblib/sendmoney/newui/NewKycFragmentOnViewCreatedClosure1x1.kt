/*
 * Chooses how to start a biometric capture for a selected device by its vendor. A VALDATOR device
 * first triggers a server fetch of device data through the fragment's view model, behind a loading
 * dialog. Five listed vendors start a finger scan at once, and any other vendor only gets a
 * not-registered toast.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

internal class NewKycFragmentOnViewCreatedClosure1x1(private val fragment: NewKycFragment, private val isKyc: Boolean) : (DeviceModel) -> Unit {
    override fun invoke(deviceModel: DeviceModel) {
        // Positional destructuring takes DeviceModel's second and fourth components, so reordering
        // that model's properties silently changes which values land here.
        val (_, vendor, _, deviceName) = deviceModel

        // VALDATOR devices need their data fetched from the server first, so a loading dialog is
        // shown until that result arrives.
        if (vendor == GlobalSetting.Vendor.VALDATOR) {
            val dto = FetchDevicedataRequestDTO(deviceName)
            DialogUtil.showLoadingDialog(fragment.activity)
            fragment.mfetchDeviceDataViewModel.doFetchDeviceData(dto)
        } else if (vendor == GlobalSetting.Vendor.MANTRA || vendor == GlobalSetting.Vendor.MORPHO
                || vendor == GlobalSetting.Vendor.STARTEK || vendor == GlobalSetting.Vendor.PRECISION || vendor == GlobalSetting.Vendor.ARATEK) {
            // The fragment and isKyc go straight to the scanner and the fragment's animation
            // starts, with no loading dialog on this path.
            FingerCapture.getInstance().startFingerScan(fragment.requireContext(), isKyc, fragment, null)
            fragment.startAnimation()
        } else {
            // An unlisted vendor starts no fetch and no scan, so the flow stops at this toast.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show()
        }
    }
}
