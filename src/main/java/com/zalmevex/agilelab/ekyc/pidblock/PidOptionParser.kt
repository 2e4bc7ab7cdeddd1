/*
 * Parses a PID_DATA reply into a flat string map with the platform DOM parser, then maps that into
 * a PIDDataClass for the eKYC request. The map holds only what the XML contains: an absent element
 * or attribute leaves its key out rather than storing an empty string. The second parse turns such
 * absent keys into null fields.
 */
package com.zalmevex.agilelab.ekyc.pidblock

import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Reads the PID_DATA XML that a fingerprint RD service returns into a map, and that map into a
 * PIDDataClass.
 */
class PidOptionParser {

    /** Keys: errCode, errInfo, dpId, rdsId, rdsVer, mi, mc, dc, srno, Skey, ci, Hmac, Data, type. */
    fun parse(pidXml: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        val factory = DocumentBuilderFactory.newInstance()
        // With this feature set, any document containing a DOCTYPE declaration fails to parse with
        // an exception.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        val doc = factory.newDocumentBuilder().parse(InputSource(StringReader(pidXml)))
        fun attrs(tag: String, vararg names: String) {
            // Only the first element with the tag is read. If there is none, its keys are skipped.
            val element = doc.getElementsByTagName(tag).item(0) as? Element ?: return
            names.filter { element.hasAttribute(it) }.forEach { map[it] = element.getAttribute(it) }
        }
        attrs("Resp", "errCode", "errInfo")
        attrs("DeviceInfo", "dpId", "rdsId", "rdsVer", "mi", "mc", "dc")
        attrs("Skey", "ci")
        attrs("Data", "type")
        val params = doc.getElementsByTagName("Param")
        for (i in 0 until params.length) {
            val param = params.item(i) as Element
            // Only the Param named srno is kept. If there are several, the last one wins.
            if (param.getAttribute("name") == "srno") map["srno"] = param.getAttribute("value")
        }
        for (tag in listOf("Skey", "Hmac", "Data")) {
            // Element text goes under the tag name and attributes under their own names: <Data
            // type="X">abc</Data> gives type=X and Data=abc.
            doc.getElementsByTagName(tag).item(0)?.let { map[tag] = it.textContent }
        }
        return map
    }

    /**
     * timestamp is the current local time, formatted with no zone. errCode and errInfo are not
     * copied, and state, authUsed and deviceCode stay null.
     */
    fun parse(response: HashMap<String, String>): PIDDataClass = PIDDataClass(
        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()),
        sessionkey = response["Skey"],
        data = response["Data"],
        dataType = response["type"],
        hmac = response["Hmac"],
        dpId = response["dpId"],
        rdsId = response["rdsId"],
        rdsVer = response["rdsVer"],
        dc = response["dc"],
        mc = response["mc"],
        mi = response["mi"],
        ci = response["ci"],
        serialNo = response["srno"]
    )
}
