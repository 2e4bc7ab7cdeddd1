/*
 * Starts an external fingerprint capture app for one vendor family and handles its reply. On
 * creation or on a new intent, startCaptureFromIntent picks the device type and passkey.
 * handleIntent then builds the options XML through getPIDXml and launches the capture with request
 * code 1001. onActivityResult parses the returned PID_DATA and passes it to processData. A reply
 * with errCode -1322 re-launches the capture once without the passkey, and every other failure
 * ends in finishWithError(3, ...).
 */
package com.zalmevex.agilelab.ekyc.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.pidblock.PidOptionParser
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting.Vendor
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

internal class MantraActivity : ScannerBaseActivity() {

    /**
     * Set when the passkey-free retry is launched and never cleared, so each activity instance
     * retries at most once, even across onNewIntent.
     */
    private var passkeyRetried = false
    /**
     * Decides only whether a passkey is sent; the target package comes from GlobalSetting.vendor
     * instead.
     */
    private var vendor: Vendor? = null

    /**
     * Any exception is caught and returned as a string starting with "ERROR :-", so handleIntent
     * still sends that text as PID_OPTIONS.
     */
    private fun getPIDXml(passkey: String?): String {
        var pidXml = ""
        try {
            val icDoc = DocumentBuilderFactory.newInstance().apply {
                isNamespaceAware = true
            }.newDocumentBuilder().newDocument()
            icDoc.xmlStandalone = true

            val options = icDoc.createElement("PidOptions")
            options.setAttribute("ver", "1.0")
            icDoc.appendChild(options)

            val opts = icDoc.createElement("Opts")
            opts.setAttribute("fCount", "1")
            opts.setAttribute("fType", FingerCapture.getInstance().fingerCount)
            opts.setAttribute("format", "0")
            opts.setAttribute("pidVer", FingerCapture.getInstance().apiVersion)
            opts.setAttribute("timeout", "15000")
            opts.setAttribute("env", FingerCapture.getInstance().environment)
            // Opts gets a wadh attribute only in the automation flow.
            if (FingerCapture.getInstance().isAutomationFlow()) {
                opts.setAttribute("wadh", WADH())
            }
            options.appendChild(opts)

            val bio = icDoc.createElement("Demo")
            bio.textContent = ""
            options.appendChild(bio)

            val co = icDoc.createElement("CustOpts")
            val param = icDoc.createElement("Param")
            // With a null passkey the Param element is still appended, but it has no attributes.
            if (passkey != null) {
                param.setAttribute("name", "mantrakey")
                param.setAttribute("value", passkey)
            }
            co.appendChild(param)
            options.appendChild(co)

            val transformer = TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
            }
            val writer = StringWriter()
            transformer.transform(DOMSource(icDoc), StreamResult(writer))
            val output = writer.buffer.toString()
            // Line breaks are stripped and the escaped forms "&lt;" and "&gt;" are turned back
            // into "<" and ">", leaving one line of markup.
            pidXml = output.replace("\n|\r".toRegex(), "").replace("&lt;".toRegex(), "<").replace(
                "&gt;".toRegex(),
                ">"
            )
        } catch (e: Exception) {
            pidXml = "ERROR :- $e"
        }
        return pidXml
    }

    /**
     * MANTRA_L1 and MANTRA_MARC_11_L1 map to their own packages, and every other vendor value maps
     * to the default package.
     */
    override val vendorPackageName: String
        get() = when (GlobalSetting.vendor) {
            Vendor.MANTRA_L1 -> "com.mantra.mfs110.rdservice"
            Vendor.MANTRA_MARC_11_L1 -> "com.mantra.marc11.rdservice"
            else -> "com.mantra.rdservice"
        }

    private fun handleIntent(passKey: String?) {
        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
        if (!TextUtils.isEmpty(vendorPackageName)) {
            intent.setPackage(vendorPackageName)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // If nothing in the package resolves the capture action, nothing is launched and the
        // install dialog is shown instead.
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isNotEmpty()) {
            try {
                intent.putExtra("PID_OPTIONS", getPIDXml(passKey))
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
        startCaptureFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startCaptureFromIntent(intent)
    }

    private fun startCaptureFromIntent(intent: Intent?) {
        // A missing extra, or one that is not a Vendor, falls back to MANTRA_L1, which keeps
        // requestId as the passkey. MANTRA_MARC_11_L1 and MANTRA clear it.
        vendor = (intent?.getSerializableExtra("bmdDeviceType") as? Vendor) ?: Vendor.MANTRA_L1

        var passKey: String? = FingerCapture.getInstance().requestId
        if (vendor == Vendor.MANTRA_MARC_11_L1 || vendor == Vendor.MANTRA) {
            passKey = null
        }
        handleIntent(passKey)
    }

    private fun isPasskeyErrorReceivedFromMantra(pidDetails: HashMap<String, String>): Boolean {
        return "-1322" == pidDetails["errCode"]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including a cancel, finishes with code 3 before the request code is
        // looked at.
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
                        val pidData = bundle.getString("PID_DATA")
                        val pidDetails = PidOptionParser().parse(pidData)
                        // On the first -1322 the capture is launched again with no passkey. A
                        // second -1322 falls through to processData like any other reply.
                        if (isPasskeyErrorReceivedFromMantra(pidDetails) && !passkeyRetried) {
                            passkeyRetried = true
                            Toast.makeText(
                                this@MantraActivity,
                                "pass key error, trying again",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            handleIntent(null)
                        } else {
                            processData(pidDetails)
                        }
                    } catch (e: Exception) {
                        // Parse failures and any exception from processData end the capture with
                        // the same error as a cancel.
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

    companion object
}
