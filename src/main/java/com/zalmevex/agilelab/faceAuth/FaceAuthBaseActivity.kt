/*
 * Takes one face-capture response through to a result that is reported via the callback held by
 * the shared FaceCapture singleton. onCreate shows a blocking loading dialog, reads the input
 * extra and subscribes to both view-model streams. A subclass then passes the capture XML to
 * handleCaptureResponse, which either ends the screen with an error code or builds PID data and
 * submits it. The faceAuthEnabled flag set by FaceCapture.launch picks the request (loadEKyc or
 * loadRepushEKyc versus loadAuth), and so which observer and which callback method receive the
 * outcome. Each outcome path reports through the callback and then calls finish().
 */
package com.zalmevex.agilelab.faceAuth

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.ekyc.R
import com.zalmevex.agilelab.ekyc.pidblock.PIDDataClass
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.view.loadingview.LoadingView
import com.zalmevex.agilelab.ekyc.viewModel.ScanViewModel
import com.zalmevex.agilelab.faceAuth.parser.FacePIdParser

abstract class FaceAuthBaseActivity : AppCompatActivity() {

    /**
     * Read through the getter on every use, so the flags and callback are whatever
     * FaceCapture.launch last stored; launch sets them before it starts this screen.
     */
    private val faceCapture: FaceCapture get() = FaceCapture.getInstance()
    private val viewModel: ScanViewModel by viewModels()
    private val loadingView = LoadingView()

    /**
     * Stays null if the intent lacks the "eKycInputData" extra; submitPidData then throws on its
     * !! and handleCaptureResponse's catch reports that as code 3.
     */
    private var inputData: EKycInputData? = null
    private val defaultErrorMessage = "default_error_msg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog goes up first so the screen is covered while capture runs; both
        // observers are tied to this activity's lifecycle.
        showLoading()
        readInputData()
        observeEkycResponse()
        observeAuthResult()
    }

    // region Init

    private fun readInputData() {
        inputData = intent?.getParcelableExtra("eKycInputData")
    }

    // endregion

    // region Error Handling

    private fun buildErrorMessage(errCode: String?, errInfo: String?): String {
        // The string resource is used only when errorPrefix is null; any non-null prefix is kept
        // as set. Example: prefix "Failed", code "710" and info "bad" give "Failed##710: bad".
        val body = faceCapture.errorPrefix ?: getString(R.string.default_error_message)
        return "$body##$errCode: $errInfo"
    }

    fun finishWithError(errCode: Int, errorMessage: String) {
        try {
            // The faceAuthEnabled flag picks onEkycResult, otherwise onAuthResult, matching the
            // observer that would have reported success. If the callback throws, a toast is shown
            // and the screen still finishes.
            if (faceCapture.faceAuthEnabled) {
                faceCapture.result?.onEkycResult(null, errCode, errorMessage)
            } else {
                faceCapture.result?.onAuthResult(null, errCode, errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    // endregion

    // region Dialogs

    private fun showConfirmDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton("Yes") { _, _ ->
            setResult(Activity.RESULT_OK)
            // This reports the result to the callback and finishes this screen.
            finishWithError(4, getString(R.string.default_error_message))
        }
        // "No" only closes this dialog, leaving the loading view and the capture in place.
        builder.setNegativeButton("No") { _, _ ->
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    fun showAppDownloadDialog() {
        AlertDialog.Builder(ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar))
            .setTitle(getString(R.string.face_rd_dialog_title))
            .setMessage(getString(R.string.face_rd_download_message))
            .setPositiveButton(getString(R.string.go_to_store)) { dialog, _ ->
                dialog.dismiss()
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // These flags open the store page in its own task and keep it out of history.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    // If no activity handles the web link, a market-scheme link is tried instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=in.gov.uidai.facerd"),
                        ),
                    )
                }
                // Both buttons end this screen, and each one reports a result to the callback.
                finishWithError(3, getString(R.string.face_rd_download_message))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                finishWithError(3, getString(R.string.face_rd_download_message))
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The message is both shown in the dialog and sent as the error text with code 3, whichever
     * button is pressed.
     */
    private fun showAppUpgradeDialog(message: String) {
        AlertDialog.Builder(ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar))
            .setTitle(getString(R.string.face_rd_dialog_title))
            .setMessage(message)
            .setPositiveButton(getString(R.string.go_to_store)) { dialog, _ ->
                dialog.dismiss()
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=in.gov.uidai.facerd"),
                        ),
                    )
                }
                finishWithError(3, message)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                finishWithError(3, message)
            }
            .setCancelable(false)
            .show()
    }

    // endregion

    // region Loading

    fun showLoading() {
        // Not cancelable, so a back press reaches the listener instead of dismissing the view, and
        // the listener opens the Yes/No confirmation.
        loadingView.isCancelable = false
        loadingView.show(supportFragmentManager, "")
        loadingView.setBackPressListener(object : LoadingView.DialogBackPressListener {
            override fun onBackPressed() {
                showConfirmDialog(getString(R.string.cancel_confirmation_message))
            }
        })
    }

    fun dismissLoading() {
        // Allows dismissal even after the activity's state has been saved, where a plain dismiss
        // would throw.
        loadingView.dismissAllowingStateLoss()
    }

    // endregion

    // region Result Handling

    private fun observeAuthResult() {
        viewModel.observeAuth().observe(this) {
            when {
                // "200" gives code 0 with the response, and "-200" gives code 6 with no response.
                // Anything else, including a null response, gives code 4 with the response.
                it?.status?.code == "200" -> faceCapture.result?.onAuthResult(it, 0, "100")
                it?.status?.code == "-200" -> faceCapture.result?.onAuthResult(null, 6, getString(R.string.request_tampered_message))
                else -> faceCapture.result?.onAuthResult(it, 4, getString(R.string.auth_failed_message))
            }
            finish()
        }
    }

    private fun handleEkycResponse(data: EkycResponseData?) {
        // A null response falls to the last branch and is reported as code 4 with null data.
        if (data?.status?.code == "200") {
            faceCapture.result?.onEkycResult(data, 0, "100")
        } else if (data?.status?.code == "EKYC-22") { //Face Auth Fallback Scenario
            // With fallbackEnabled, "EKYC-22" is reported as code 4 without data; otherwise it is
            // code 22 with the response and its message.
            if (faceCapture.fallbackEnabled) {
                faceCapture.result?.onEkycResult(null, 4, data.status?.message ?: "Unable to fetch data from ekyc server")
            } else{
                faceCapture.result?.onEkycResult(data, 22, data.status?.message ?: getString(R.string.default_error_message))
            }
        } else if (data?.status?.code == "-200") {
            faceCapture.result?.onEkycResult(null, 6, "Request has been tempered. Please try again.")
        } else {
            faceCapture.result?.onEkycResult(data, 4, "Unable to fetch data from ekyc server")
        }
        finish()
    }

    // endregion

    // region Capture Response Handling

    protected fun handleCaptureResponse(captureResponse: String) {
        try {
            val responseParams = FacePIdParser().parseResponseXml(captureResponse)
            // An empty map means the parser found no fields, so the screen ends with code 3.
            if (responseParams.isEmpty()) {
                finishWithError(3 ,getString(R.string.invalid_capture_response))
                return
            }
            // Because && binds tighter than ||, this holds only when errCode is "103", "850" or
            // "860".
            if (responseParams["errCode"] != "0"
                && responseParams["errCode"] == "103"
                || responseParams["errCode"] == "850"
                || responseParams["errCode"] == "860"
            ) {
                // errInfo is shown only if it is a String; otherwise the default upgrade message
                // is used.
                showAppUpgradeDialog(responseParams["errInfo"] as? String ?: getString(R.string.face_rd_upgrade_message))
                return
            }

            // Only "0" leads to submission. Any other code, for example "710" with info "bad",
            // ends with code 3 and "710 : bad" under fallback, or code 22 with buildErrorMessage's
            // text otherwise.
            if (responseParams["errCode"] == "0") {
                submitPidData(FacePIdParser().buildPidData(responseParams))
            } else {
                if(faceCapture.fallbackEnabled){
                    finishWithError(3, "${responseParams["errCode"]} : ${responseParams["errInfo"]}")
                } else {
                    finishWithError(22, buildErrorMessage(responseParams["errCode"] as? String, responseParams["errInfo"] as? String))
                }
            }
        } catch (e: Exception) {
            // Catches parser failures and anything thrown while building or sending the request,
            // such as a missing input extra.
            finishWithError(3, getString(R.string.invalid_capture_response))
        }
    }

    // endregion

    // region PID Submission

    private fun submitPidData(piddc: PIDDataClass) {
        // Every request is tagged "FACE_AUTH". In the face-auth mode, fallbackEnabled selects the
        // repush call over the plain eKYC call, and both are answered through observeEkycResponse.
        if (faceCapture.faceAuthEnabled) {
            val requestData = viewModel.createEkycRequest(piddc, inputData!!, "FACE_AUTH")

            if (faceCapture.fallbackEnabled) {
                sendEkycFallbackRequest(requestData)
            } else {
                sendEkycRetryRequest(requestData)
            }
        } else {
            // In the other mode the request goes to loadAuth, whose answer arrives in
            // observeAuthResult.
            sendEkycRequest(
                viewModel.createEkycRequest(piddc, inputData!!, "FACE_AUTH"),
            )
        }
    }

    // endregion

    // region API Calls

    private fun sendEkycRequest(data: EkycRequestData) {
        // appName is the app label stored by FaceCapture.init, and it is lateinit, so reading it
        // before init throws. That exception lands in handleCaptureResponse's catch.
        viewModel.loadAuth(
            faceCapture.authToken,
            faceCapture.appName,
            data,
        )
    }

    private fun sendEkycRetryRequest(data: EkycRequestData) {
        viewModel.loadEKyc(
            faceCapture.authToken,
            faceCapture.appName,
            data,
        )
    }

    private fun sendEkycFallbackRequest(data: EkycRequestData) {
        viewModel.loadRepushEKyc(
            faceCapture.authToken,
            faceCapture.appName,
            data,
        )
    }

    private fun observeEkycResponse() {
        // Each emission is passed to handleEkycResponse, which reports once and finishes the
        // screen.
        viewModel.observeEKyc().observe(this) {
            handleEkycResponse(it)
        }
    }

    // endregion
}
