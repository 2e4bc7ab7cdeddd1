/*
 * Turns a PidData XML response into a flat string map, then turns that map into a PIDDataClass.
 * parseResponseXml parses the text through stringToXml and walks the direct children of the first
 * PidData element. It copies selected attributes and text into the map under fixed keys.
 * buildPidData then reads those same keys and adds a local timestamp and a device code that
 * truncatedDeviceKey derives from dpId and mi. The map is the only state passed between the two
 * calls, so parseResponseXml must run first.
 */
package com.zalmevex.agilelab.faceAuth.parser

import android.util.Log
import com.zalmevex.agilelab.ekyc.pidblock.PIDDataClass
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Document
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

class FacePIdParser {

    fun buildPidData(response: HashMap<String, String>): PIDDataClass {
        // The formatted local time has no zone; swapping the space for T gives text such as
        // 12:30:05 on that day shown as "yyyy-MM-ddT12:30:05".
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val currentDateandTime: String =  sdf.format(Date())
        val timestamp = currentDateandTime.replace(" ", "T")

        // Missing map keys leave the matching fields null, while state and authUsed are always
        // fixed. The keys read here must match the ones parseResponseXml writes.
        val pidDataClass = PIDDataClass(
            state = "2",timestamp = timestamp,authUsed = "FID",
            sessionkey = response["Skey"], data = response["Data"], hmac = response["Hmac"],
            deviceCode = truncatedDeviceKey(response), dpId = response["dpId"],rdsId = response["rdsId"],
            rdsVer = response["rdsVer"], dc = response["dc"],mc = response["mc"], mi = response["mi"], ci = response["ci"]
        )
        return pidDataClass
    }

    fun parseResponseXml(xml: String):  HashMap<String, String> {
        val pidData = HashMap<String, String>()
        try {
            val doc = stringToXml(xml)
            // Unparseable input yields an empty map rather than an exception.
            if (doc == null) return pidData
            // Only the first PidData element is read. If there is none, item(0) is null and the
            // NullPointerException is caught below, giving an empty map.
            val nodes: NodeList = doc.getElementsByTagName("PidData").item(0).childNodes
            for (i in 0 until nodes.length) {
                val nl: Node = nodes.item(i)
                val item: String = nodes.item(i).nodeName
                if (item.equals("CustOpts", ignoreCase = true)) {
                    val nl1 = nl.childNodes
                    for (m in 0 until nl1.length) {
                        // For each Param, the name attribute selects the key and the sibling value
                        // attribute supplies the text. A Param without a value attribute throws,
                        // which ends the walk with whatever was collected so far.
                        if (nl1.item(m).nodeName.equals("Param", ignoreCase = true)) {
                            val nm: NamedNodeMap = nl1.item(m).attributes
                            for (j in 0 until nm.length) {
                                if (nm.item(j).nodeName.equals("name", ignoreCase = true)) {
                                    if (nm.item(j).nodeValue.equals("txnId", ignoreCase = true)) {
                                        val ditem = nm.getNamedItem("value").nodeValue
                                        pidData["txnId"] = ditem
                                    } else if (nm.item(j).nodeValue.equals("txnStatus", ignoreCase = true)) {
                                        val ditem = nm.getNamedItem("value").nodeValue
                                        pidData["txnStatus"] = ditem
                                    } else if (nm.item(j).nodeValue.equals("responseCode", ignoreCase = true)) {

                                        val ditem = nm.getNamedItem("value").nodeValue
                                        ditem?.let {
                                            pidData["responseCode"] = it
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (item.equals("Resp", ignoreCase = true)) {
                    // Copies the errCode, errInfo, fType, pType and iType attributes of Resp;
                    // other attributes are ignored.
                    val nm: NamedNodeMap = nl.attributes
                    for (i in 0 until nm.length) {
                        val attrib: String = nm.item(i).nodeName
                        if (attrib.equals("errCode", ignoreCase = true)) {
                            val error_code = nm.item(i).nodeValue

                            error_code?.let {
                                pidData["errCode"] = it
                            }
                        } else if (attrib.equals("errInfo", ignoreCase = true)) {
                            val error_info = nm.item(i).nodeValue

                            error_info?.let {
                                pidData["errInfo"] = it
                            }
                        } else if (attrib.equals("fType", ignoreCase = true)) {
                            pidData["fType"] = nm.item(i).nodeValue.toString()
                        } else if (attrib.equals("fType", ignoreCase = true)) {
                            pidData["fType"] = nm.item(i).nodeValue.toString()
                        } else if (attrib.equals("pType", ignoreCase = true)) {
                            pidData["pType"] = nm.item(i).nodeValue.toString()
                        } else if (attrib.equals("pType", ignoreCase = true)) {
                            pidData["pType"] = nm.item(i).nodeValue.toString()
                        } else if (attrib.equals("iType", ignoreCase = true)) {
                            pidData["iType"] = nm.item(i).nodeValue.toString()
                        } else if (attrib.equals("iType", ignoreCase = true)) {
                            pidData["iType"] = nm.item(i).nodeValue.toString()
                        }
                    }
                } else if (item.equals("DeviceInfo", ignoreCase = true)) {
                    // Copies the dc, dpId, rdsId, rdsVer, mi and mc attributes of DeviceInfo. dpId
                    // and mi later feed truncatedDeviceKey.
                    val nm: NamedNodeMap = nl.attributes
                    for (j in 0 until nm.length) {
                        val attrib: String = nm.item(j).nodeName
                        if (attrib.equals("dc", ignoreCase = true)) {
                            pidData["dc"] = nm.item(j).nodeValue.toString()
                        } else if (attrib.equals("dpId", ignoreCase = true)) {
                            pidData["dpId"] = nm.item(j).nodeValue.toString()
                        } else if (attrib.equals("rdsId", ignoreCase = true)) {
                            pidData["rdsId"] = nm.item(j).nodeValue.toString()
                        } else if (attrib.equals("rdsVer", ignoreCase = true)) {
                            pidData["rdsVer"] = nm.item(j).nodeValue.toString()
                        } else if (attrib.equals("mi", ignoreCase = true)) {
                            pidData["mi"] = nm.item(j).nodeValue.toString()
                        } else if (attrib.equals("mc", ignoreCase = true)) {
                            pidData["mc"] = nm.item(j).nodeValue.toString()
                        }
                    }
                } else if (item.equals("Skey", ignoreCase = true)) {
                    // Skey is only read when it carries attributes, and a ci attribute is then
                    // required. ci is upper-cased with a fixed locale, so "ab12" becomes "AB12".
                    if (nl.attributes.length > 0) {
                        val ditem = nl.textContent
                        pidData["Skey"] = ditem
                        val nm = nl.attributes.getNamedItem("ci").nodeValue
                        pidData["ci"] = nm.uppercase(Locale.ENGLISH)
                    }
                } else if (item.equals("Hmac", ignoreCase = true)) {
                    nl.let {
                        // The Hmac text is stored unconditionally, even when empty.
                        val ditem = nl.textContent
                        pidData["Hmac"] = ditem
                    }
                } else if (item.equals("Data", ignoreCase = true)) {
                    if (nl.attributes.length > 0) {
                        // The type attribute is stored under "type", separately from the Data
                        // text.
                        pidData["type"] = nl.attributes.getNamedItem("type").nodeValue.toString()
                        nl.let {
                            val ditem = nl.textContent
                            pidData["Data"] = ditem
                        }
                    }
                }
            }
        }
        catch (e: Exception) {
            // malformed response: return whatever was parsed so far
        }
        // Reached both after a full walk and after a caught exception, so callers must treat any
        // key as possibly absent.
        return pidData
    }


    private fun stringToXml(xml: String): Document? {
        try {
            val factory = DocumentBuilderFactory.newInstance()
            try {
                // This rejects documents that contain a DOCTYPE declaration. A parser that lacks
                // the feature throws ParserConfigurationException, which is ignored, and parsing
                // goes ahead without it.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: ParserConfigurationException) {
                // parser does not support this feature
            }
            val builder = factory.newDocumentBuilder()
            val isoInputSource = InputSource()
            // A StringReader supplies already-decoded characters, so the encoding named in the XML
            // prolog is not used to decode the text.
            isoInputSource.characterStream = StringReader(xml)
            return builder.parse(isoInputSource)
        } catch (e: java.lang.Exception) {
            // Any parse or setup failure is only logged, and the method returns null.
            Log.d("stringToXML", e.toString())
        }
        return null
    }

    /**
     * Joins up to five leading characters of dpId with up to five of mi. For example, dpId
     * "ABCDEFG" and mi "XY" give "ABCDEXY". When both are missing, the result is an empty string.
     */
    private fun truncatedDeviceKey(pidData: HashMap<String, String>): String {
        var deviceCode = ""
        val dpId = pidData["dpId"]
        val mi = pidData["mi"]
        val builder = StringBuilder()
        dpId?.let {
            if (it.length >= 5) {
                builder.append(it.substring(0, 5))
            } else {
                builder.append(it)
            }
        }
        mi?.let {
            if (it.length >= 5) {
                builder.append(it.substring(0, 5))
            } else {
                builder.append(it)
            }
        }
        if (builder.toString() != "") {
            deviceCode = builder.toString()
            return deviceCode
        }
        return deviceCode
    }
}
