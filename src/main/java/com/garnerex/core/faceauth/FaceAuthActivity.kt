/*
 * Runs one face capture by launching an external capture app through an implicit intent. It reads
 * that app's result in onActivityResult, hands it to the callback stored in the FaceCapture
 * singleton, and then finishes. When no app resolves the intent, the web flow gets code 103 and
 * the app flow gets a download dialog from the base class. Parsed responses with certain error
 * codes show the upgrade dialog instead of reaching the callback. Success and failure events are
 * logged through the same callback; when it is null, a toast is shown in its place.
 */
package com.garnerex.core.faceauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.zalmevex.apblib.R
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.FacePIdParser
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.core.faceauth.utils.Utils

class FaceAuthActivity: FaceAuthBaseActivity() {

    /**
     * Parses the response text and routes it. Codes 850 and 860 always open the upgrade dialog,
     * and so does a failed 103 outside the web flow; every other response goes to the callback.
     */
    private fun handleCaptureResponse(okResponse: String) {
        try {
            val captureResponse:CaptureResponse = FacePIdParser().parseOtpRes(okResponse)
            // For example, errCode 103 with isSuccess false and isFromWeb false shows the upgrade
            // dialog, while the same response with isFromWeb true goes to the callback.
            if ((!FaceCapture.getInstance().isFromWeb && !captureResponse.isSuccess && captureResponse.errCode == 103)
                || captureResponse.errCode == 850 || captureResponse.errCode == 860) {
                showAppUpgradeDialog(captureResponse.errInfo)
                // Returning here skips finish(), so the activity stays open under the dialog until
                // one of its buttons finishes it.
                return
            } else {
                FaceCapture.getInstance().faceDataInterface?.let {
                    faceDataInterface ->
                    faceDataInterface.onFaceDataResult(captureResponse, captureResponse.errCode, captureResponse.errInfo)
                } ?: run {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
                //logging event for Face RD
                if (!captureResponse.errInfo.isNullOrEmpty()) {
                    logFirebaseEventsSuccess(captureResponse.errCode, captureResponse.errInfo)
                }
            }
        }catch (e: Exception) {
            //logging event for Face RD
            e.message?.let {
                // Code -1 marks a parse or callback exception; an exception with no message is not
                // logged.
                logFirebaseEventsFailure(-1, e.message!!)
            }
            FaceCapture.getInstance().faceDataInterface?.let {
                    faceDataInterface ->
                faceDataInterface.onFaceDataResult(null, -1, getString(R.string.something_went_wrong))
            }
        }
        // Runs after both the normal path and the exception path, so the activity closes once any
        // response is handled.
        finish()
    }

    /**
     * Handles every result that isn't an OK response carrying a "response" string: the callback or
     * a toast reports it, the event is logged, and the activity closes.
     */
    private fun handleFailure() {
        FaceCapture.getInstance().faceDataInterface?.let {
                faceDataInterface ->
            faceDataInterface.onFaceDataResult(null, -1, getString(R.string.something_went_wrong))
        } ?: run {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
        //logging event for Face RD
        logFirebaseEventsFailure(-1, getString(R.string.something_went_wrong))
        finish()
    }

    /**
     * Builds the capture request from a PID-options string made by Utils, using the KYC or the
     * auth variant and the environment from FaceCapture. It launches only if some activity
     * resolves the action.
     */
    private fun handleIntent() {
        val captureIntent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
        captureIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pm = packageManager
        // Resolving the action first lets a missing capture app be handled by the branch below
        // instead of by a failed launch.
        val list = pm.queryIntentActivities(captureIntent, 0)
        if (list.isNotEmpty()) {
            try {
                captureIntent.putExtra(
                    "request",
                    if (FaceCapture.getInstance().isKYC) {
                        Utils.createPidOptionForKUA(Utils.randomNumber, FaceCapture.getInstance().environment)
                    } else {
                        Utils.createPidOptionForAuth(Utils.randomNumber, FaceCapture.getInstance().environment)
                    }
                )
                startActivityForResult(captureIntent, CAPTURE_REQ_CODE)
            } catch (e: Exception) {
                //logging event for Face RD
                e.message?.let {
                    logFirebaseEventsFailure(-1, e.message!!)
                }
                FaceCapture.getInstance().faceDataInterface?.let {
                        faceDataInterface ->
                    faceDataInterface.onFaceDataResult(null, -1, getString(R.string.something_went_wrong))
                }
            }
        } else {
            // The web flow reports 103 and closes at once; the app flow asks the user to install
            // the capture app.
            if (FaceCapture.getInstance().isFromWeb) {
                FaceCapture.getInstance().faceDataInterface?.let {
                    faceDataInterface ->
                    faceDataInterface.onFaceDataResult(null, 103, getString(R.string.facerd_app_not_installed_msg))
                }
                finish()
            } else {
                showAppDownloadDialog()
            }
        }
    }

    //Logging FACE RD failure event
    private fun logFirebaseEventsFailure(errorCode: Int, errorMessage: String) {
        val bundle = Bundle()
        // The code is stored as a String here but as an Int in the success event, so readers of
        // the bundle meet both types under the same key.
        bundle.putString("FACE_RD_ERROR_CODE", errorCode.toString())
        bundle.putString("FACE_RD_ERROR_MESSAGE", errorMessage)
        FaceCapture.getInstance().faceDataInterface?.let { fdi -> fdi.logFirebaseEvent("FACE_RD_FAILURE", bundle) }
    }

    //Logging FACE RD success event
    private fun logFirebaseEventsSuccess(errorCode: Int, errorMessage: String) {
        val bundle = Bundle()
        bundle.putInt("FACE_RD_ERROR_CODE", errorCode)
        bundle.putString("FACE_RD_ERROR_MESSAGE", errorMessage)
        FaceCapture.getInstance().faceDataInterface?.let { fdi -> fdi.logFirebaseEvent("FACE_RD_SUCCESS", bundle) }
    }

    /**
     * Each new intent delivered to an existing instance starts another capture.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, a different request code and null data all count as failure.
        if (requestCode == CAPTURE_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.let { extras ->
                extras.getString("response")?.let { handleCaptureResponse(it) } ?: run {
                    handleFailure()
                }
            } ?: run {
                handleFailure()
            }
        } else {
            handleFailure()
        }
    }

    companion object {
        /**
         * Ties onActivityResult back to the capture launched in handleIntent.
         */
        private const val CAPTURE_REQ_CODE = 1201
    }
}
