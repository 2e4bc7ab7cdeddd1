/*
 * Shared capture flow for vendors that need no per-request state. onCreate and onNewIntent call
 * handleIntent, which asks the subclass for options XML and vendor package and launches the
 * capture with request code 1001. onActivityResult then parses PID_DATA for processData, or ends
 * with finishWithError(3, ...).
 */
package com.zalmevex.agilelab.ekyc.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zalmevex.agilelab.ekyc.pidblock.PidOptionParser
import java.security.NoSuchAlgorithmException

internal abstract class ScannerActivity : ScannerBaseActivity() {

    /**
     * Returns the options XML placed in the PID_OPTIONS extra. Exceptions it throws are caught in
     * handleIntent.
     */
    @Throws(NoSuchAlgorithmException::class)
    abstract fun getPIDXml(): String

    /**
     * If no activity resolves the capture action, no capture starts and the install dialog is
     * shown instead.
     */
    open fun handleIntent() {
        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
        if (!TextUtils.isEmpty(vendorPackageName)) {
            intent.setPackage(vendorPackageName)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isNotEmpty()) {
            try {
                // A failure here is only logged, and the capture is still launched without the
                // PID_OPTIONS extra.
                intent.putExtra("PID_OPTIONS", getPIDXml())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivityForResult(intent, 1001)
        } else {
            dismissLoadingDialog()
            showAppDownloadDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result, a different request code, missing extras or any parse or processData
        // exception all finish with code 3.
        if (resultCode != Activity.RESULT_OK) {
            finishWithError(
                3,
                "Please capture again."
            )
        } else {
            if (requestCode == 1001 && data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    try {
                        val res = bundle.getString("PID_DATA")
                        val pidDetails = PidOptionParser().parse(res)
                        processData(pidDetails)
                    } catch (e: Exception) {
                        finishWithError(
                            3,
                            "Please capture again."
                        )
                    }
                } else {
                    finishWithError(
                        3,
                        "Please capture again."
                    )
                }
            } else {
                finishWithError(
                    3,
                    "Please capture again."
                )
            }
        }
    }
}
