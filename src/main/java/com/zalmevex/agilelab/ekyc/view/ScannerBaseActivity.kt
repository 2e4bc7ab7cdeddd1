/*
 * Runs a fingerprint capture screen that turns a scanner's reply map into a parsed PID block,
 * builds a FINGER_AUTH request from it and the intent's input data, and sends that through
 * ScanViewModel. The ViewModel call is chosen by the automation and skip-device-check flags of the
 * FingerCapture singleton. The auth and eKYC LiveData are observed from onCreate, and each
 * emission is mapped to a numeric result code and message for that singleton's eKycResult callback
 * before the screen finishes. Errors found before any request is sent go through finishWithError,
 * which picks the callback by the same automation flag. A non-cancelable loading dialog stays up
 * the whole time, and its back press asks whether to quit.
 */
package com.zalmevex.agilelab.ekyc.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.R
import com.zalmevex.agilelab.ekyc.ScannerDeviceInfo
import com.zalmevex.agilelab.ekyc.pidblock.PIDDataClass
import com.zalmevex.agilelab.ekyc.pidblock.PidOptionParser
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.view.loadingview.LoadingView
import java.security.MessageDigest

/**
 * processData is the entry point for a scanner reply, and subclasses must supply
 * vendorPackageName.
 */
internal abstract class ScannerBaseActivity : AppCompatActivity() {

    private val fingerCapture: FingerCapture = FingerCapture.getInstance()
    private val loadingView: LoadingView = LoadingView()
    /**
     * This stays null until loadInputData runs, and submitFingerData reads it with !!. A missing
     * "eKycInputData" extra therefore throws there, and processData catches that and reports code
     * 3.
     */
    private var inputData: EKycInputData? = null
    private val scanViewModel: com.zalmevex.agilelab.ekyc.viewModel.ScanViewModel by viewModels()

    /**
     * The loading dialog is shown before anything else. Both observers use this activity as
     * lifecycle owner, so responses are delivered only while it is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        loadInputData()
        observeEKycResponse()
        observeAuthResponse()
    }

    private fun loadInputData() {
        inputData = intent.getParcelableExtra("eKycInputData")
    }

    /**
     * Non-automation path: the reply from loadAuth is handled by observeAuthResponse.
     */
    private fun sendEkycRequest(ekycRequestData: EkycRequestData) {
        scanViewModel.loadAuth(
            fingerCapture.authToken,
            fingerCapture.appName,
            ekycRequestData
        )
    }

    /**
     * Automation path without skip-device-check: the reply from loadEKyc is handled by
     * observeEKycResponse.
     */
    private fun sendEkycRequestWithFlagA(ekycRequestData: EkycRequestData) {
        scanViewModel.loadEKyc(
            fingerCapture.authToken,
            fingerCapture.appName,
            ekycRequestData
        )
    }

    private fun sendEkycRequestWithFlagB(ekycRequestData: EkycRequestData) {
        scanViewModel.loadRepushEKyc(
            fingerCapture.authToken,
            fingerCapture.appName,
            ekycRequestData
        )
    }

    /**
     * Non-cancelable means back and outside taps don't dismiss the dialog. Back is routed to the
     * listener, which opens the quit confirmation instead.
     */
    private fun showLoadingDialog() {
        loadingView.isCancelable = false
        loadingView.show(supportFragmentManager,"")
        loadingView.setBackPressListener(object : LoadingView.DialogBackPressListener {
            override fun onBackPressed() {
                val message = getString(R.string.confirm_exit_message)
                showConfirmDialog(message)
            }
        })
    }

    private fun observeAuthResponse() {
        // Mapping: a null response gives 4 with null, "EKYC-22" gives 4 with a string resource,
        // "200" gives 0 with "100", "-200" gives 6 with a null response, and any other code gives
        // 4. finish() runs after every branch, so each emission yields one callback and closes the
        // screen.
        scanViewModel.observeAuth().observe(this) {
            when (it) {
                null -> {
                    FingerCapture.getInstance().eKycResult?.onAuthResult(
                        it,
                        4,
                        "Unable to fetch data from ekyc server"
                    )
                }
                else -> {
                    when (it.status.code) {
                        "EKYC-22" -> {
                            FingerCapture.getInstance().eKycResult?.onAuthResult(
                                it,
                                4,
                                getString(R.string.auth_ekyc_22_message)
                            )
                        }
                        "200" -> {
                            FingerCapture.getInstance().eKycResult?.onAuthResult(it, 0, "100")
                        }
                        "-200" -> {
                            FingerCapture.getInstance().eKycResult?.onAuthResult(
                                null,
                                6,
                                "Request has been tempered. Please try again."
                            )
                        }
                        else -> {
                            FingerCapture.getInstance().eKycResult?.onAuthResult(
                                it,
                                4,
                                "Unable to fetch data from ekyc server"
                            )
                        }
                    }
                }
            }
            finish()
        }
    }

    private fun observeEKycResponse() {
        scanViewModel.observeEKyc().observe(this) {
            // A null response or null status falls to the else branch, which passes code 4 with
            // the possibly null response.
            when (it?.status?.code) {
                "200" -> {
                    FingerCapture.getInstance().eKycResult?.onEkycResult(
                        it,
                        0,
                        "100"
                    )
                    finish()
                    return@observe
                }
                "EKYC-22" -> {
                    // With skip-device-check, EKYC-22 is reported as code 4 with no response
                    // object and the server message. Without it, the response is passed on with
                    // code 22, and fallback_message is used when the message is null.
                    if (FingerCapture.getInstance().isSkipDeviceCheck()) {
                        FingerCapture.getInstance().eKycResult?.onEkycResult(
                            null,
                            4,
                            it?.status?.message
                                ?: "Unable to fetch data from ekyc server"
                        )
                        finish()
                        return@observe
                    }
                    FingerCapture.getInstance().eKycResult?.onEkycResult(
                        it,
                        22,
                        it?.status?.message
                            ?: getString(R.string.fallback_message)
                    )
                    finish()
                    return@observe
                }
                "-200" -> {
                    FingerCapture.getInstance().eKycResult?.onEkycResult(
                        null,
                        6,
                        "Request has been tempered. Please try again."
                    )
                    finish()
                    return@observe
                }
                else -> {
                    FingerCapture.getInstance().eKycResult?.onEkycResult(
                        it,
                        4,
                        "Unable to fetch data from ekyc server"
                    )
                    finish()
                }
            }
        }
    }


    /**
     * Device info is stored first, even for error replies. A missing errCode key yields null,
     * which is not "0", so it takes the error path. Example: {errCode "7", errInfo "busy"} gives
     * code 3 and "7 : busy" under skip-device-check, and otherwise code 22 and "<deviceInfo>##7:
     * busy".
     */
    fun processData(response: HashMap<String, String>) {
        try {
            updateDeviceInfo(response)
            if (response.size == 0) {
                finishWithError(3, "Please capture again.")
            } else if ((response["errCode"] == "0")) {
                val pidData = PidOptionParser().parse(response)
                submitFingerData(pidData)
            } else {
                if (FingerCapture.getInstance().isSkipDeviceCheck()) {
                    finishWithError(3, "${response["errCode"]} : ${response["errInfo"]}")
                    return
                }
                val errorMessage = buildErrorMessage(response["errCode"], response["errInfo"])
                finishWithError(22, errorMessage)
            }
        } catch (exception: Exception) {
            // Any throw from parsing, building or sending the request, including the !! on
            // inputData, ends here as code 3.
            finishWithError(3, "Please capture again.")
        }
    }

    // Format: "<device info>##<error code>: <error info>"
    private fun buildErrorMessage(errorCode: String?, message: String?): String {
        // fallback_message stands in when FingerCapture holds no device info.
        val deviceInfo = FingerCapture.getInstance().deviceInfo ?: getString(R.string.fallback_message)
        val msg = "$errorCode: $message"
        return "$deviceInfo##$msg"
    }

    private fun submitFingerData(pidDataClass: PIDDataClass) {
        // Automation with skip-device-check uses loadRepushEKyc, automation without it uses
        // loadEKyc, and every other case uses loadAuth. All three send the same FINGER_AUTH
        // request.
        if (fingerCapture.isAutomationFlow()) {
            if (fingerCapture.isSkipDeviceCheck()) {
                sendEkycRequestWithFlagB(scanViewModel.createEkycRequest(pidDataClass, inputData!!, "FINGER_AUTH"))
            } else {
                sendEkycRequestWithFlagA(scanViewModel.createEkycRequest(pidDataClass, inputData!!, "FINGER_AUTH"))
            }
        } else {
            sendEkycRequest(scanViewModel.createEkycRequest(pidDataClass, inputData!!, "FINGER_AUTH"))
        }
    }

    /**
     * A null map changes nothing. Missing "mi" or "srno" keys give null fields, and the vendor
     * name always comes from GlobalSetting.
     */
    fun updateDeviceInfo(response: HashMap<String, String>?) {
        response?.let {
            GlobalSetting.setDeviceInfo(
                ScannerDeviceInfo(
                    GlobalSetting.vendor.name,
                    it["mi"],
                    it["srno"]
                )
            )
        }
    }

    /**
     * The callback choice mirrors submitFingerData, and the response argument is always null. If
     * the callback throws, a toast is shown instead. finish() runs in both cases.
     */
    fun finishWithError(errCode: Int, errorMessage: String) {
        try {
            if (fingerCapture.isAutomationFlow()) {
                fingerCapture.eKycResult?.onEkycResult(
                    null,
                    errCode,
                    errorMessage
                )
            } else {
                fingerCapture.eKycResult?.onAuthResult(
                    null,
                    errCode,
                    errorMessage
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Toast.makeText(
                applicationContext,
                "Device internal failure, please try again from the beginning",
                Toast.LENGTH_SHORT
            ).show()
        }
        finish()
    }

    /**
     * The dialog is non-cancelable, so only its two buttons close it, and both report code 3.
     */
    fun showAppDownloadDialog() {
        val contextThemeWrapper = ContextThemeWrapper(
            this,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar
        )
        AlertDialog.Builder(contextThemeWrapper)
            .setTitle("Download Required")
            .setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.")
            .setPositiveButton("Download") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The market: scheme is tried first. If no app handles it,
                // ActivityNotFoundException switches to the Play Store web URL.
                val marketUri = Uri.parse("market://details?id=$vendorPackageName")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, marketUri)
                // NO_HISTORY keeps the store activity out of the history stack once it is left.
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in its own task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$vendorPackageName")
                        )
                    )
                }
                // The screen closes after either choice and reports the failure, so the download
                // dialog always ends the capture.
                finishWithError(3, "Biometric Device application not installed.")
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                finishWithError(3, "Biometric Device application not installed.")
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The input is fixed, so the result is identical on every call. Changing that string changes
     * the hash.
     */
    fun WADH(): String {
        return getWADH("2.5FYYN")
    }

    // Base64 (no wrap) of the SHA-256 digest of the given text
    private fun getWADH(data: String): String {
        val bytes = MessageDigest
            .getInstance("SHA-256")
            .digest(data.toByteArray())
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * This is used only to build the two store URIs in showAppDownloadDialog.
     */
    abstract val vendorPackageName: String

    companion object {
        /**
         * The AlertDialog closes itself, and the loading dialog and screen are left as they were.
         */
        private fun onConfirmNo(dialog: DialogInterface, i: Int) {
            //do nothing
        }

        /**
         * Sets a cancelled result on this activity, ends child activities started with request code
         * 1003, then reports the cancelled capture and finishes.
         */
        private fun onConfirmYes(activity: ScannerBaseActivity, dialog: DialogInterface, i: Int) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finishActivity(1003)
            // finishWithError ends with finish(), so nothing should follow this call.
            activity.finishWithError(3, "Please capture again.")
        }
    }

    /**
     * The dialog is non-cancelable, so the user must answer Yes or No.
     */
    private fun showConfirmDialog(message: String) {
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton( "Yes") { dialog: DialogInterface, i: Int ->
                onConfirmYes(this, dialog, i)
            }
            .setNegativeButton("No") { dialog: DialogInterface, i: Int ->
                onConfirmNo(dialog, i)
            }
            .setCancelable(false)
        builder.create().show()
    }

    /**
     * dismissAllowingStateLoss still works after the activity state has been saved, where a plain
     * dismiss would throw.
     */
    fun dismissLoadingDialog() = loadingView.dismissAllowingStateLoss()
}
