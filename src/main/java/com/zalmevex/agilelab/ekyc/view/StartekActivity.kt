/*
 * Defines the Startek capture screen and the PidOptions builder it shares with other capture
 * screens. The screen passes no vendor parameters, so its CustOpts element is empty.
 * vendorPackageName gives ScannerActivity the Startek RD service package.
 */
package com.zalmevex.agilelab.ekyc.view

import com.zalmevex.agilelab.ekyc.FingerCapture
import java.io.StringWriter
import java.security.NoSuchAlgorithmException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

/**
 * Startek capture (plain and L1); PID options with an empty CustOpts go to the shared
 * ScannerActivity flow.
 */
internal class StartekActivity : ScannerActivity() {

    @Throws(NoSuchAlgorithmException::class)
    override fun getPIDXml(): String = buildPidOptions(this)

    override val vendorPackageName: String
        get() = "com.pritetec.registersdk"
}

/**
 * PID options shared by the capture screens whose RD service takes no vendor parameter; on an
 * XML error the error text is returned, as the other screens do.
 */
internal fun buildPidOptions(activity: ScannerBaseActivity, vararg params: Pair<String, String>): String {
    // Any exception while building or serializing is turned into the returned string. Callers see
    // failure only as the ERROR :- prefix, never as a thrown exception.
    return try {
        val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().newDocument()
        doc.xmlStandalone = true
        val options = doc.createElement("PidOptions")
        options.setAttribute("ver", "1.0")
        doc.appendChild(options)
        val opts = doc.createElement("Opts")
        opts.setAttribute("fCount", "1")
        // fType, pidVer and env are read from the FingerCapture singleton on each call, so they
        // reflect its state at capture time.
        opts.setAttribute("fType", FingerCapture.getInstance().fingerCount)
        opts.setAttribute("format", "0")
        opts.setAttribute("pidVer", FingerCapture.getInstance().apiVersion)
        opts.setAttribute("timeout", "15000")
        opts.setAttribute("env", FingerCapture.getInstance().environment)
        // wadh is added only in the automation flow. Otherwise Opts has no such attribute.
        if (FingerCapture.getInstance().isAutomationFlow()) {
            opts.setAttribute("wadh", activity.WADH())
        }
        options.appendChild(opts)
        options.appendChild(doc.createElement("Demo"))
        val custOpts = doc.createElement("CustOpts")
        // Each pair becomes one Param: ("x" to "y") gives <Param name="x" value="y"/>. With no
        // pairs, CustOpts is written empty.
        for ((name, value) in params) {
            val param = doc.createElement("Param")
            param.setAttribute("name", name)
            param.setAttribute("value", value)
            custOpts.appendChild(param)
        }
        options.appendChild(custOpts)
        val writer = StringWriter()
        TransformerFactory.newInstance().newTransformer().apply {
            // No XML declaration is written, so the string starts with <PidOptions.
            setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
        }.transform(DOMSource(doc), StreamResult(writer))
        // Line breaks are stripped so the options come out as a single line.
        writer.toString().replace("\n|\r".toRegex(), "")
    } catch (e: Exception) {
        "ERROR :- ${e.message}"
    }
}
