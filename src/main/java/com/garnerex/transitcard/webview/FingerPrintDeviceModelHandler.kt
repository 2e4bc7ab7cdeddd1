/*
 * Handles the biometric device that was detected, choosing a path by vendor. For VALDATOR it
 * stores the serial number on the fragment and asks the fragment's view model to fetch that
 * device's data behind a loading dialog. For the five listed scanner vendors it starts a finger
 * scan with the fragment as listener. Any other vendor only gets a not-registered toast.
 */
package com.garnerex.transitcard.webview

import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.GlobalSetting.Vendor
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO

internal class FingerPrintDeviceModelHandler(private val view: FragmentTransitCardWebView) : (DeviceModel)
-> Unit {
    override fun invoke(deviceModel: DeviceModel) {
        // Positional destructuring takes DeviceModel's second and fourth components, so it depends
        // on that class's component order.
        val (_, vendor, _, serialNumber) = deviceModel
        when (vendor) {
            Vendor.VALDATOR -> {
                view.deviceSerialNumber = serialNumber
                val fetchDevicedataRequestDTO = FetchDevicedataRequestDTO(view.deviceSerialNumber)
                DialogUtil.showLoadingDialog(view.context);
                // The `!!` throws if the fragment's view model is still null when a VALDATOR
                // device arrives.
                view.mfetchDeviceDataViewModel!!.doFetchDeviceData(fetchDevicedataRequestDTO)
            }
            Vendor.MANTRA, Vendor.MORPHO, Vendor.STARTEK, Vendor.PRECISION,Vendor.ARATEK -> FingerCapture.getInstance()
                .startFingerScan(view.requireContext(), false, view, "")
            else -> Toast.makeText(
                view.requireContext(),
                view.getString(R.string.device_not_registered),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
