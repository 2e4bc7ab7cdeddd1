package com.zalmevex.pe.fingerscan;

import com.zalmevex.pe.pidblock.PIDBean;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads what an RD service answers: its DEVICE_INFO and its PID_DATA.
 */
public class PidResponseParser {

    /**
     * The PID_DATA's fields: the attributes of Resp (errCode, errInfo, ...) and of DeviceInfo by name,
     * "ci" of Skey, the texts of Skey, Hmac and Data as "skey", "hmac" and "data", Data's type as
     * "dataType", and the whole XML as "pidData". Null when the XML holds no Resp.
     */
    public HashMap<String, String> parsePidData(String pidDataXml) {
        Element root = parse(pidDataXml);
        Element resp = root == null ? null : child(root, "Resp");
        if (resp == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        putAttributes(map, resp);
        putAttributes(map, child(root, "DeviceInfo"));
        Element skey = child(root, "Skey");
        if (skey != null) {
            map.put("ci", skey.getAttribute("ci"));
            map.put("skey", skey.getTextContent());
        }
        Element hmac = child(root, "Hmac");
        if (hmac != null) {
            map.put("hmac", hmac.getTextContent());
        }
        Element data = child(root, "Data");
        if (data != null) {
            map.put("dataType", data.getAttribute("type"));
            map.put("data", data.getTextContent());
        }
        map.put("pidData", pidDataXml);
        return map;
    }

    /**
     * The PID block of a successful capture, from the fields of parsePidData.
     */
    public PIDBean parseCaptureResult(HashMap<String, String> map) {
        PIDBean pidBean = new PIDBean();
        pidBean.setPidData(valueOf(map, "pidData"));
        pidBean.setSkey(valueOf(map, "skey"));
        pidBean.setCi(valueOf(map, "ci"));
        pidBean.setHmac(valueOf(map, "hmac"));
        pidBean.setData(valueOf(map, "data"));
        pidBean.setDataType(valueOf(map, "dataType"));
        pidBean.setDpId(valueOf(map, "dpId"));
        pidBean.setRdsId(valueOf(map, "rdsId"));
        pidBean.setRdsVer(valueOf(map, "rdsVer"));
        pidBean.setMi(valueOf(map, "mi"));
        pidBean.setMc(valueOf(map, "mc"));
        pidBean.setDc(valueOf(map, "dc"));
        return pidBean;
    }

    /**
     * Whether the RD service described a device: its DEVICE_INFO reads as a DeviceInfo element.
     */
    public boolean parseDeviceInfo(String deviceInfoXml) {
        Element root = parse(deviceInfoXml);
        return root != null && "DeviceInfo".equals(root.getTagName());
    }

    private static Element parse(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
        } catch (Exception e) {
            DebugLogger.log("fingerlibrary", "Unreadable RD service answer: " + e.getMessage(), DebugFlags.debugEnabled);
            return null;
        }
    }

    private static Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(((Element) node).getTagName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static void putAttributes(HashMap<String, String> map, Element element) {
        if (element == null) {
            return;
        }
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            map.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
    }

    private static String valueOf(HashMap<String, String> map, String key) {
        String value = map.get(key);
        return value == null ? "" : value;
    }
}
