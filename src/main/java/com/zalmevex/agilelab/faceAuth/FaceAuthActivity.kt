/*
 * Starts an external face-capture app with an implicit intent, sending PID options built from a
 * random number and the configured environment. The hashed options are used when faceAuthEnabled
 * is set. This runs on both onCreate and onNewIntent. The "response" string from the result goes
 * to handleCaptureResponse; any other outcome finishes with error code 3.
 */
package com.zalmevex.agilelab.faceAuth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.zalmevex.agilelab.ekyc.R
import com.zalmevex.agilelab.faceAuth.utils.Utils

class FaceAuthActivity : FaceAuthBaseActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent()
    }

    private fun handleIntent() {
        val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Checks for a handler before starting, because an empty list means no capture app is
        // installed, which leads to the download dialog.
        val resInfo = packageManager.queryIntentActivities(intent, 0)

        if (resInfo.size > 0) {
            try {

                if (FaceCapture.getInstance().faceAuthEnabled) {
                    Utils.generateRandomNumber().let {
                        intent.putExtra("request",
                            Utils.getPidOptionsWithHash(it, FaceCapture.getInstance().environment))
                    }
                } else {

                    Utils.generateRandomNumber().let {
                        intent.putExtra(
                            "request", Utils.getPidOptions(it, FaceCapture.getInstance().environment))
                    }
                }
                startActivityForResult(intent, 1201)
            } catch (e: Exception) {
                dismissLoading()
                val errorMessage = e.message ?: getString(R.string.l)
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            dismissLoading()
            showAppDownloadDialog()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 1201 must match the one used in startActivityForResult. A cancelled result, or
        // a success without a "response" extra, ends with the same error.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            data?.extras?.getString("response")?.let {
                handleCaptureResponse(it)
            } ?: finishWithError(3, getString(R.string.h))
        } else {
            finishWithError(3, getString(R.string.h))
        }
    }
    }
