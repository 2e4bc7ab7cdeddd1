/*
 * Turns a capture response XML string into a CaptureResponse by parsing it into a DOM document and
 * walking the direct children of the first PidData element. stringToXML does the parsing and
 * yields null on any parse failure, in which case parseOtpRes returns a new, empty
 * CaptureResponse. Each recognised child fills one part of the response (CustOpts, Resp,
 * DeviceInfo, Skey, Hmac, Data), matched by element name without regard to case. Nothing is kept
 * between calls; each call builds its own response object.
 */
package com.garnerex.core.faceauth.model

import android.util.Log
import com.garnerex.core.faceauth.utils.Constants.Companion.CUST_OPTS
import com.garnerex.core.faceauth.utils.Constants.Companion.DATA
import com.garnerex.core.faceauth.utils.Constants.Companion.DC
import com.garnerex.core.faceauth.utils.Constants.Companion.DEVICEINFO
import com.garnerex.core.faceauth.utils.Constants.Companion.DPID
import com.garnerex.core.faceauth.utils.Constants.Companion.ERRCODE
import com.garnerex.core.faceauth.utils.Constants.Companion.ERRFTYPE
import com.garnerex.core.faceauth.utils.Constants.Companion.ERRINFO
import com.garnerex.core.faceauth.utils.Constants.Companion.HMAC
import com.garnerex.core.faceauth.utils.Constants.Companion.MC
import com.garnerex.core.faceauth.utils.Constants.Companion.MI
import com.garnerex.core.faceauth.utils.Constants.Companion.NAME
import com.garnerex.core.faceauth.utils.Constants.Companion.PARAM
import com.garnerex.core.faceauth.utils.Constants.Companion.RDSID
import com.garnerex.core.faceauth.utils.Constants.Companion.RDSVER
import com.garnerex.core.faceauth.utils.Constants.Companion.RESP
import com.garnerex.core.faceauth.utils.Constants.Companion.SKEY
import com.garnerex.core.faceauth.utils.Constants.Companion.VALUE
import java.io.StringReader
import java.util.ArrayList
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

class FacePIdParser {
    private fun stringToXML(xmlString: String?): Document? {
        val document: Document
        try {
            val builderFactory = DocumentBuilderFactory.newInstance()
            // Entity references stay as reference nodes in the tree instead of being replaced by
            // their text.
            builderFactory.setExpandEntityReferences(false)
            val builder: DocumentBuilder = builderFactory.newDocumentBuilder()
            val inputSource = InputSource()
            inputSource.characterStream = StringReader(xmlString)
            document = builder.parse(inputSource)
        } catch (e: Exception) {
            // The exception is only logged and null is returned. A null xmlString also ends here,
            // because StringReader reads the length of its argument.
            Log.d("stringToXML", e.toString())
            return null
        }
        return document
    }

    fun parseOtpRes(xmlString: String?): CaptureResponse {
        val response = CaptureResponse()
        try {
            // On a parse failure the new response is returned as created, so every part keeps its
            // default.
            val data = stringToXML(xmlString) ?: return response
            // Only the first PidData element is read, and only its direct children are visited.
            // Deeper descendants are reached through the branches below.
            val main: Node = data.getElementsByTagName("PidData").item(0)
            val nodes: NodeList = main.childNodes
            // Whitespace text between elements also counts as a child. Its node name is #text,
            // which matches no branch, so it is skipped.
            for (i in 0 until nodes.length) {
                val node: Node = nodes.item(i)
                val nodeName: String = nodes.item(i).nodeName

                // Branches are tested in order and the first match wins. If an element appears
                // twice, the later one overwrites what the earlier one set, because each branch
                // assigns a fresh object or value to the response.
                when {
                    nodeName.equals(CUST_OPTS, ignoreCase = true) -> {
                        val custChild: NodeList = node.childNodes
                        val custOpts = CustOpts()
                        val listNode: MutableList<NameValue> = ArrayList()
                        for (j in 0 until custChild.length) {
                            val paramNode: Node = custChild.item(j)
                            // Only Param children count. For name="txnId" value="42" the entry
                            // gets those two strings, while a Param lacking one of the attributes
                            // still adds an entry with that field left unset.
                            if (paramNode.nodeName.equals(PARAM, ignoreCase = true)) {
                                val attrs: NamedNodeMap = paramNode.attributes
                                val nameNode = NameValue()
                                for (k in 0 until attrs.length) {
                                    val param: String = attrs.item(k).nodeName
                                    if (param.equals(NAME, ignoreCase = true)) {
                                        nameNode.name = attrs.item(k).nodeValue.toString()
                                    } else if (param.equals(VALUE, ignoreCase = true)) {
                                        nameNode.value = attrs.item(k).nodeValue.toString()
                                    }
                                }

                                listNode.add(nameNode)
                            }
                        }
                        // The list replaces any earlier one. An empty CustOpts element yields an
                        // empty list rather than leaving custOpts unset.
                        custOpts.nameValues = listNode
                        response.custOpts = custOpts
                    }
                    nodeName.equals(RESP, ignoreCase = true) -> {
                        val resp = Resp()
                        val attrs: NamedNodeMap = node.attributes
                        for (k in 0 until attrs.length) {
                            val param: String = attrs.item(k).nodeName
                            when {
                                param.equals(ERRCODE, ignoreCase = true) -> {
                                    // errCode must be a decimal integer. A value such as "abc"
                                    // makes parseInt throw, which jumps to the outer catch and
                                    // stops the whole walk, leaving later children unread.
                                    attrs.item(k).nodeValue?.let {
                                        resp.errCode = Integer.parseInt(
                                            it
                                        )
                                    }
                                }
                                param.equals(ERRINFO, ignoreCase = true) -> {
                                    attrs.item(k).nodeValue?.let {
                                        resp.errInfo = it
                                    }
                                }
                                // The fType attribute of Resp is stored in pType.
                                param.equals(ERRFTYPE, ignoreCase = true) -> {
                                    resp.pType = attrs.item(k).nodeValue.toString()
                                }
                            }
                        }
                        response.resp = resp
                    }
                    nodeName.equals(DEVICEINFO, ignoreCase = true) -> {
                        val attrs: NamedNodeMap = node.attributes
                        val deviceInfo = DeviceInfo()
                        // Attributes other than the six matched below are ignored, and any that
                        // are absent leave their DeviceInfo field unset.
                        for (k in 0 until attrs.length) {
                            val param: String = attrs.item(k).nodeName
                            when {
                                param.equals(DC, ignoreCase = true) -> {
                                    deviceInfo.dc = attrs.item(k).nodeValue.toString()
                                }
                                param.equals(DPID, ignoreCase = true) -> {
                                    deviceInfo.dpId = attrs.item(k).nodeValue.toString()
                                }
                                param.equals(RDSID, ignoreCase = true) -> {
                                    deviceInfo.rdsId = attrs.item(k).nodeValue.toString()
                                }
                                param.equals(RDSVER, ignoreCase = true) -> {
                                    deviceInfo.rdsVer = attrs.item(k).nodeValue.toString()
                                }
                                param.equals(MI, ignoreCase = true) -> {
                                    deviceInfo.mi = attrs.item(k).nodeValue.toString()
                                }
                                param.equals(MC, ignoreCase = true) -> {
                                    deviceInfo.mc = attrs.item(k).nodeValue.toString()
                                }
                            }
                        }
                        response.deviceInfo = deviceInfo
                    }
                    // An Skey without attributes falls through to the later branches, matches
                    // none, and leaves response.skey as it was. With attributes, its ci attribute
                    // is read and the element text becomes the value.
                    nodeName.equals(SKEY, ignoreCase = true) && node.attributes.length > 0 -> {
                        val skey = Skey()
                        skey.ci = node.attributes.getNamedItem("ci").nodeValue.toString()
                        skey.value = node.textContent
                        response.skey = skey
                    }
                    nodeName.equals(HMAC, ignoreCase = true) -> {
                        // textContent joins all text below the element, so the stored value is its
                        // body without any markup.
                        response.hmac = node.textContent
                    }
                    // As with Skey, a Data element without attributes is skipped. Otherwise its
                    // type attribute and text are copied.
                    nodeName.equals(DATA, ignoreCase = true) && node.attributes.length > 0 -> {
                        val data1 = Data()
                        data1.type = node.attributes.getNamedItem("type").nodeValue.toString()
                        data1.value = node.textContent
                        response.data = data1
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Any exception during the walk lands in the empty catch above. The response returned here
        // may then be only partly filled, holding whatever the branches set before the failure.
        return response
    }
}
