/*
 * Supplies the capture options XML and the target package for one device family to the shared
 * capture flow in ScannerActivity. getPIDXml builds the same Opts attributes as the other vendors
 * and then adds a CustOpts element with no parameters.
 */
package com.zalmevex.agilelab.ekyc.view

import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting.Vendor
import java.io.StringWriter
import java.security.NoSuchAlgorithmException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerConfigurationException
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

internal class PrecisionActivity : ScannerActivity() {

    @Throws(NoSuchAlgorithmException::class)
    override fun getPIDXml(): String {
        var pidXML = ""
        try {
            val icDoc = DocumentBuilderFactory.newInstance().apply {
                isNamespaceAware = true
            }.newDocumentBuilder().newDocument()
            icDoc.xmlStandalone = true

            val options = icDoc.createElement("PidOptions")
            icDoc.appendChild(options)

            val version = icDoc.createAttribute("ver")
            version.value = "1.0"
            options.setAttributeNode(version)

            val opts = icDoc.createElement("Opts")
            options.appendChild(opts)

            val fcount = icDoc.createAttribute("fCount")
            fcount.value = "1"
            opts.setAttributeNode(fcount)

            val fType = icDoc.createAttribute("fType")
            // fType, pidVer and env come from the FingerCapture singleton when the method runs.
            // fCount is always 1, format is always 0 and timeout is always 15000.
            fType.value = FingerCapture.getInstance().fingerCount
            opts.setAttributeNode(fType)

            val format = icDoc.createAttribute("format")
            format.value = "0"
            opts.setAttributeNode(format)

            val pidVer = icDoc.createAttribute("pidVer")
            pidVer.value = FingerCapture.getInstance().apiVersion
            opts.setAttributeNode(pidVer)

            val timeout = icDoc.createAttribute("timeout")
            timeout.value = "15000"
            opts.setAttributeNode(timeout)

            val env = icDoc.createAttribute("env")
            env.value = FingerCapture.getInstance().environment
            opts.setAttributeNode(env)

            // The wadh attribute exists only in the automation flow.
            if (FingerCapture.getInstance().isAutomationFlow()) {
                val wadh = icDoc.createAttribute("wadh")
                wadh.value = WADH()
                opts.setAttributeNode(wadh)
            }

            val bio = icDoc.createElement("Demo")
            bio.textContent = ""
            options.appendChild(bio)

            val co = icDoc.createElement("CustOpts")
            // Setting empty text leaves CustOpts with no children, so no custom parameter is sent.
            co.textContent = ""
            options.appendChild(co)

            val transformer = TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
            }
            val source = DOMSource(icDoc)
            val writer = StringWriter()
            val result = StreamResult(writer)
            transformer.transform(source, result)
            val output = writer.buffer.toString()
            // Strips line breaks and turns "&lt;" and "&gt;" back into angle brackets, so the
            // extra is a single line.
            pidXML =
                output.replace("\n|\r".toRegex(), "").replace("&lt;".toRegex(), "<").replace("&gt;".toRegex(), ">")
        } catch (pce: ParserConfigurationException) {
            pidXML = "ERROR :- ${pce.message}"
        } catch (pce: TransformerConfigurationException) {
            pidXML = "ERROR :- ${pce.message}"
        } catch (pce: TransformerException) {
            pidXML = "ERROR :- ${pce.message}"
        }
        return pidXML
    }

    /**
     * Both branches return the same package, so the result does not depend on
     * GlobalSetting.vendor.
     */
    override val vendorPackageName: String
        get() = when (GlobalSetting.vendor) {
            Vendor.MANTRA -> "com.precision.pb510.rdservice"
            else -> "com.precision.pb510.rdservice"
        }
}
