/*
 * Drives the ValdaTor RD service app for one of three jobs, picked from extras on the starting
 * intent: reading device info, setting a device lock password, or a normal capture left to
 * ScannerActivity. handleIntent picks the job, and startService launches the vendor activity with
 * a request code. onActivityResult routes the reply by that code, publishes the result to
 * FingerCapture's live events and finishes. getPIDXml feeds the capture path with PID options and
 * adds the password when one was passed.
 */
package com.zalmevex.agilelab.ekyc.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.pidblock.PidOptionParser
import com.zalmevex.agilelab.ekyc.repo.model.BMDPassword
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import java.io.StringReader
import java.security.NoSuchAlgorithmException
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * ValdaTor RD service. Started by FingerCapture in one of three ways: "intent_info" reads the
 * device info into deviceLiveEvent, "password_set_operation" locks the device with the given
 * password and reports to passwordLiveEvent, otherwise it captures with the password as "pass".
 */
internal class ValdaTorActivity : ScannerActivity() {

    @Throws(NoSuchAlgorithmException::class)
    override fun getPIDXml(): String {
        // With no password extra, the options are built without an extra pair; otherwise "pass" is
        // added with the password as given.
        val password = intent.getStringExtra("password") ?: return buildPidOptions(this)
        return buildPidOptions(this, "pass" to password)
    }

    override val vendorPackageName: String
        get() = "com.valdator.rdservice"

    override fun handleIntent() {
        when {
            // The info check comes first, so an intent with both flags set reads device info and
            // never locks.
            intent.getBooleanExtra("intent_info", false) ->
                startService(Intent("in.gov.uidai.rdservice.fp.INFO"), REQUEST_INFO)
            intent.getBooleanExtra("password_set_operation", false) -> {
                // The lock XML carries the new password and an oldpass built from 16 bytes, each
                // -1, Base64-encoded without line breaks.
                val lockInfo = "<lock_info password=\"${intent.getStringExtra("password")}\" " +
                    "oldpass=\"${Base64.encodeToString(ByteArray(16) { -1 }, Base64.NO_WRAP)}\"/>"
                startService(Intent("com.valdator.rdservice.RDLOCK").putExtra("lock_info", lockInfo), REQUEST_LOCK)
            }
            else -> super.handleIntent()
        }
    }

    private fun startService(request: Intent, requestCode: Int) {
        // Pinning the package makes the intent resolve only to the ValdaTor app. When nothing
        // there handles the action, the loading dialog goes and the download prompt shows, so
        // startActivityForResult never throws ActivityNotFoundException.
        request.setPackage(vendorPackageName)
        if (packageManager.queryIntentActivities(request, 0).isNotEmpty()) {
            startActivityForResult(request, requestCode)
        } else {
            dismissLoadingDialog()
            showAppDownloadDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_INFO -> {
                // A cancelled result, a missing extra or XML that fails to parse all leave device
                // null. That publishes a DeviceModel with false and a null model and serial
                // instead of throwing.
                val info = if (resultCode == Activity.RESULT_OK) data?.getStringExtra("DEVICE_INFO") else null
                val device = info?.let { runCatching { deviceInfo(it) }.getOrNull() }
                FingerCapture.getInstance().deviceLiveEvent.value = DeviceModel(
                    device != null, GlobalSetting.Vendor.VALDATOR, device?.get("mi"), device?.get("srno")
                )
                finish()
            }
            REQUEST_LOCK -> {
                val pidData = if (resultCode == Activity.RESULT_OK) data?.getStringExtra("PID_DATA") else null
                val response = pidData?.let { runCatching { PidOptionParser().parse(it) }.getOrNull() }
                val errCode = response?.get("errCode")
                // A null errCode covers a cancelled result, no PID_DATA or unparsable XML, and
                // maps to status "3" asking for a new capture. "0" and "700" both count as success
                // and are reported as "0". Any other code is passed on with its errInfo, or an
                // empty message.
                FingerCapture.getInstance().passwordLiveEvent.value = when (errCode) {
                    null -> BMDPassword("3", "Please capture again.")
                    "0", "700" -> BMDPassword("0", response?.get("errInfo") ?: "Success")
                    else -> BMDPassword(errCode, response?.get("errInfo") ?: "")
                }
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Model id and serial number out of the DEVICE_INFO XML. */
    private fun deviceInfo(xml: String): Map<String, String> {
        // Parsing throws on malformed XML, or when no DeviceInfo element exists, because item(0)
        // gives null and the cast fails; the caller's runCatching turns both into a null device. A
        // missing mi attribute reads as an empty string. srno stays out of the map unless a Param
        // named srno exists, and with several the last one wins.
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
        val deviceInfo = doc.getElementsByTagName("DeviceInfo").item(0) as Element
        val result = mutableMapOf("mi" to deviceInfo.getAttribute("mi"))
        val params = doc.getElementsByTagName("Param")
        for (i in 0 until params.length) {
            val param = params.item(i) as Element
            if (param.getAttribute("name") == "srno") result["srno"] = param.getAttribute("value")
        }
        return result
    }

    private companion object {
        /**
         * These request codes route vendor replies in onActivityResult; any other code is handed
         * to ScannerActivity.
         */
        const val REQUEST_INFO = 1002
        const val REQUEST_LOCK = 1004
    }
}
