/*
 * Supplies the capture options XML and the target package for one vendor family to the shared flow
 * in ScannerActivity. That flow calls getPIDXml while building the capture intent and uses
 * vendorPackageName to restrict which app answers. The XML is built as a DOM tree, with each
 * option created as an attribute node, then serialized and flattened to a single line.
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

internal class MorphoActivity : ScannerActivity() {

    @Throws(NoSuchAlgorithmException::class)
    override fun getPIDXml(): String {
        var pidXML = ""
        try {
            val icDoc = DocumentBuilderFactory.newInstance().apply {
                isNamespaceAware = true
            }.newDocumentBuilder().newDocument()
            icDoc.xmlStandalone = true // indicates whether or not this document is standalone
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
            // fType, pidVer and env are read from the FingerCapture singleton on every call, so
            // changes there take effect on the next capture. fCount, format and timeout stay
            // fixed.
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

            // wadh is added only in the automation flow; otherwise Opts has no such attribute.
            if (FingerCapture.getInstance().isAutomationFlow()) {
                val wadh = icDoc.createAttribute("wadh")
                wadh.value = WADH()
                opts.setAttributeNode(wadh)
            }

            val bio = icDoc.createElement("Demo")
            bio.textContent = ""
            options.appendChild(bio)

            val co = icDoc.createElement("CustOpts")
            options.appendChild(co)

            // CustOpts always holds exactly one Param named Key with a fixed value, whatever the
            // device or flow.
            val p = icDoc.createElement("Param")
            co.appendChild(p)
            val pname = icDoc.createAttribute("name")
            pname.value = "Key"
            p.setAttributeNode(pname)
            val pvalue = icDoc.createAttribute("value")
            pvalue.value = "MORPHO_KEY_PLACEHOLDER"
            p.setAttributeNode(pvalue)
            val transformer = TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
            }
            val source = DOMSource(icDoc)
            val writer = StringWriter()
            val result = StreamResult(writer)
            transformer.transform(source, result)
            val output = writer.buffer.toString()
            // Line breaks are removed and escaped angle brackets are restored, so the extra is one
            // line of markup.
            pidXML = output.replace("\n|\r".toRegex(), "").replace("&lt;".toRegex(), "<").replace(
                "&gt;".toRegex(),
                ">"
            )
        } catch (pce: ParserConfigurationException) {
            pidXML = "ERROR :- " + pce.message
        } catch (pce: TransformerConfigurationException) {
            pidXML = "ERROR :- " + pce.message
        } catch (pce: TransformerException) {
            pidXML = "ERROR :- " + pce.message
        }
        return pidXML
    }


    /**
     * Only MORPHO_L1 in the global vendor setting selects the first package; every other value
     * selects the second.
     */
    override val vendorPackageName: String
        get() = when (GlobalSetting.vendor) {
            Vendor.MORPHO_L1 -> "com.idemia.l1rdservice"
            else -> "com.scl.rdservice"
        }
}
