/*
 * Pulls a serial number out of a device-info XML string: stringToXML parses the text into a DOM
 * Document and getSerialNumber walks that tree for it. Every failure, null input included, yields
 * the string "-1".
 */
package com.garnerex.core.biometric.pidblock

import android.util.Log
import java.io.StringReader
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.xml.sax.InputSource

object DeviceInfoXmlParser {

    /**
     * Searches direct additional_info children (case-insensitive) of the first DeviceInfo element
     * for a Param (case-sensitive) whose name attribute is srno, returning the first match's value
     * attribute.
     */
    fun getSerialNumber(data: String?): String
    {
        if (data == null)
            return "-1"

        try
        {
            var doc: Document
            doc = stringToXML(data) ?: return "-1"


            // Get the DeviceInfo element
            val decode = doc.getElementsByTagName("DeviceInfo").item(0)
            // With no DeviceInfo element, decode is null and this throws; the catch turns that
            // into "-1".
            val child_node = decode.childNodes
            val decode_size = child_node.length
            var i = 0
            var j: Int
            while (i < decode_size) {
                if (child_node.item(i).nodeName.equals("additional_info", ignoreCase = true)) {
                    val info = child_node.item(i).childNodes
                    val infoSize = info.length
                    j = 0
                    while (j < infoSize) {
                        if (info.item(j).nodeName == "Param") {
                            val attributes = info.item(j).attributes
                            // A Param lacking a name attribute throws here, ending the search with
                            // "-1".
                            if (attributes.getNamedItem("name").nodeValue == "srno")
                                return attributes.getNamedItem("value").nodeValue.toString()
                        }
                        j++
                    }
                }
                i++
            }
            return "-1"
        }
        catch (e: Exception)
        {
            return "-1"
        }

    }

    private fun stringToXML(xmlString: String): Document? {
        var docBuilder: DocumentBuilder
        var document: Document? = null
        try {
            val factory = DocumentBuilderFactory.newInstance()
            // Entity references stay unexpanded; a parser that rejects the DOCTYPE feature below
            // still parses, with that error ignored.
            factory.isExpandEntityReferences = false
            // Reject DOCTYPE declarations where the parser supports it
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: Exception) {
            }
            docBuilder = factory.newDocumentBuilder()
            val `is` = InputSource()
            `is`.characterStream = StringReader(xmlString)
            document = docBuilder.parse(`is`)
        } catch (e: Exception) {
            // Errors are logged, leaving document null.
            Log.d("stringToXML", e.toString())
        }

        return document
    }
}
