/*
 * Runs one fingerprint capture per intent. handleIntent builds the PidOptions XML and starts the
 * subclass's RD service for a result. onActivityResult parses the returned PID_DATA, and
 * sendResult passes either the PID block or an error code to FingerCapture's SendDataInterface,
 * then finishes. Subclasses choose the package through vendorPackageName and may add CustOpts
 * params. ValdaTorActivity overrides handleIntent and onActivityResult for its device-info
 * request.
 */
package com.garnerex.core.biometric.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.ErrorCode
import com.zalmevex.agilelab.ekyc.pidblock.PidOptionParser
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared capture flow of the vendor screens that FingerCapture starts: build the PID options, launch
 * the vendor RD service, parse its PID_DATA and hand the result to FingerCapture's SendDataInterface.
 */
abstract class ScannerActivity : Activity() {

    /**
     * Targets the capture intent and also builds the store link when that package is not
     * installed.
     */
    abstract val vendorPackageName: String

    /** Extra CustOpts params of the vendor (name to value). */
    open fun custOpts(): List<Pair<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, handleIntent and custOpts would read the extras of the intent that
        // created the activity, not the new one.
        setIntent(intent)
        handleIntent()
    }

    open fun handleIntent() {
        // The intent is limited to the vendor's package, so only that vendor's RD service can
        // answer it.
        val intent = Intent(CAPTURE_ACTION).setPackage(vendorPackageName)
        startRdService(intent.putExtra("PID_OPTIONS", pidOptions()), REQUEST_CAPTURE)
    }

    /** Starts the RD service, or offers its download when it is not installed. */
    fun startRdService(intent: Intent, requestCode: Int) {
        // An empty query means no activity in that package handles the action; calling
        // startActivityForResult anyway would throw ActivityNotFoundException.
        if (packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            startActivityForResult(intent, requestCode)
        } else {
            showAppDownloadDialog()
        }
    }

    fun pidOptions(): String {
        val capture = FingerCapture.getInstance()
        // Only eKYC captures carry the wadh attribute; other captures leave it out of Opts.
        val wadh = if (capture.isKYC) " wadh=\"${wadh()}\"" else ""
        val params = custOpts().joinToString("") { "<Param name=\"${it.first}\" value=\"${it.second}\"/>" }
        // With isKYC false and no custOpts this gives one Opts element (fCount 1, timeout 15000
        // ms), an empty Demo and an empty CustOpts.
        return "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" format=\"0\" pidVer=\"${capture.version}\" " +
                "timeout=\"15000\" env=\"${capture.environment}\"$wadh/><Demo></Demo><CustOpts>$params</CustOpts></PidOptions>"
    }

    /** Base64 of the SHA-256 of version, auth type F, consent Y and the three N flags (eKYC captures). */
    private fun wadh(): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest("2.5FYNNN".toByteArray()), Base64.NO_WRAP)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a missing PID_DATA extra leaves pidXml null, which is reported as
        // code 3, "Please capture again."
        val pidXml = if (resultCode == RESULT_OK) data?.getStringExtra("PID_DATA") else null
        if (requestCode != REQUEST_CAPTURE || pidXml == null) {
            finishWithError("3", ErrorCode.erroString[3])
            return
        }
        try {
            val response = PidOptionParser().parse(pidXml)
            // A reply with no errCode is treated as code 3.
            val errCode = response["errCode"] ?: "3"
            if (errCode == "0") {
                // On success the whole PID XML is also sent, Base64-encoded without line breaks,
                // as the last argument.
                sendResult(toPidData(response), "0", response["errInfo"], Base64.encodeToString(pidXml.toByteArray(), Base64.NO_WRAP))
            } else {
                finishWithError(errCode, response["errInfo"])
            }
        } catch (e: Exception) {
            // An XML that fails to parse is reported like a failed capture, as code 3.
            finishWithError("3", ErrorCode.erroString[3])
        }
    }

    /**
     * The dc value fills both udc and registeredDeviceCode. pidTs is the device's local time at
     * parsing, in the form 2024-01-31T09:05:00 with no zone, and is not read from the reply.
     */
    private fun toPidData(response: Map<String, String>): PIDDataClass = PIDDataClass(
        skey = response["Skey"],
        pid = response["Data"],
        hmac = response["Hmac"],
        udc = response["dc"],
        registeredDeviceProviderCode = response["dpId"],
        registeredDeviceServiceID = response["rdsId"],
        registeredDeviceServiceVersion = response["rdsVer"],
        registeredDeviceCode = response["dc"],
        registeredDevicePublicKeyCertificate = response["mc"],
        registeredDeviceModelID = response["mi"],
        ci = response["ci"],
        pidTs = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
    )

    private fun sendResult(pidData: PIDDataClass?, errorCode: String, errorMessage: String?, base64Rd: String?) {
        // If no SendDataInterface is set, the result is dropped, but the screen still finishes.
        FingerCapture.getInstance().sendDataInterface?.sendData(pidData, errorCode, errorMessage, base64Rd)
        finish()
    }

    /**
     * Error results carry neither PID data nor the raw XML.
     */
    fun finishWithError(errorCode: String, errorMessage: String?) = sendResult(null, errorCode, errorMessage, null)

    private fun showAppDownloadDialog() {
        AlertDialog.Builder(this)
            .setTitle("Download Required")
            .setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.")
            .setPositiveButton("Download") { dialog, _ ->
                dialog.dismiss()
                try {
                    // The market scheme opens the store app. If nothing handles it, the https
                    // store page is opened instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$vendorPackageName")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$vendorPackageName")))
                }
                // The screen reports code 4 and finishes right after opening the store, so the
                // caller must start the capture again after the install.
                finishWithError("4", ErrorCode.erroString[4])
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                finishWithError("4", ErrorCode.erroString[4])
            }
            .setCancelable(false)
            .show()
    }

    companion object {
        const val CAPTURE_ACTION = "in.gov.uidai.rdservice.fp.CAPTURE"
        /**
         * onActivityResult checks this code. ValdaTorActivity uses 1002 for its device-info
         * request.
         */
        const val REQUEST_CAPTURE = 1001
    }
}
