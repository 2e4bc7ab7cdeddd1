/*
 * Picks a mode from the intent_info extra. In one mode an INFO request's reply becomes a
 * DeviceModel posted to FingerCapture.deviceModelLiveData. In the other the base capture runs,
 * with the password extra sent as the pass param.
 */
package com.garnerex.core.biometric.view

import android.content.Intent
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.pidblock.DeviceInfoXmlParser
import com.garnerex.core.biometric.utils.GlobalSetting

/**
 * ValdaTor capture. With "intent_info" (FingerCapture.detectDevice) it reads the device info into
 * FingerCapture.deviceModelLiveData; otherwise it captures with the "password" extra as "pass".
 */
class ValdaTorActivity : ScannerActivity() {

    override val vendorPackageName: String
        get() = "com.valdator.rdservice"

    /**
     * With no password extra, no CustOpts params are sent, as in the base class.
     */
    override fun custOpts(): List<Pair<String, String>> =
        intent.getStringExtra("password")?.let { listOf("pass" to it) } ?: emptyList()

    override fun handleIntent() {
        if (intent.getBooleanExtra("intent_info", false)) {
            startRdService(Intent(INFO_ACTION).setPackage(vendorPackageName), REQUEST_INFO)
        } else {
            super.handleIntent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Capture results (1001) go through the base parsing; only the info request is handled
        // here.
        if (requestCode != REQUEST_INFO) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // A cancelled request or a missing DEVICE_INFO extra leaves info null, which posts
        // isConnected false.
        val info = if (resultCode == RESULT_OK) data?.getStringExtra("DEVICE_INFO") else null
        // The model number comes from GlobalSetting, not from the reply; only the serial number is
        // parsed from info.
        FingerCapture.getInstance().deviceModelLiveData.postValue(
            DeviceModel(
                isConnected = info != null,
                device = GlobalSetting.Vendor.VALDATOR,
                deviceModelNumber = GlobalSetting.modelNumber,
                deviceSerialNumber = DeviceInfoXmlParser.getSerialNumber(info)
            )
        )
        // This mode sends nothing to SendDataInterface; the posted DeviceModel is its only result.
        finish()
    }

    private companion object {
        const val INFO_ACTION = "in.gov.uidai.rdservice.fp.INFO"
        const val REQUEST_INFO = 1002
    }
}
