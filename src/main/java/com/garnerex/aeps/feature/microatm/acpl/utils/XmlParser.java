/*
 * Walks the XML with a pull parser and opens a new TLV list at each child of the root. It appends
 * one TLV for every element nested below that child, then wraps the finished list in a bean chosen
 * by the parameter type when the child closes. Only the tag and value attributes are read; element
 * text and any attributes on the record elements themselves are ignored.
 */
package com.garnerex.aeps.feature.microatm.acpl.utils;

import android.util.Xml;

import com.garnerex.aeps.feature.microatm.acpl.bean.CRLBean;
import com.garnerex.aeps.feature.microatm.acpl.bean.ExceptionListBean;
import com.garnerex.aeps.feature.microatm.acpl.bean.IllegalXmlException;
import com.garnerex.aeps.feature.microatm.acpl.bean.XmlDataBean;
import com.garnerex.aeps.feature.microatm.acpl.constants.IParamType;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a parameter XML file: each child of the root element is one record, and each element with
 * "tag" and "value" attributes (hex) inside it is one TLV object of that record.
 */
public final class XmlParser {

    private XmlParser() {
    }

    public static List<XmlDataBean> parseXmlFile(IParamType paramType, byte[] content)
            throws IOException, XmlPullParserException, IllegalXmlException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(content), "UTF-8");
        List<XmlDataBean> records = new ArrayList<>();
        TLVList current = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // Depth 1 is the root, so depth 2 marks a record. A record with no inner elements
                // is still added, with an empty list.
                if (parser.getDepth() == 2) {
                    current = new TLVList();
                } else if (parser.getDepth() > 2) {
                    String tag = parser.getAttributeValue(null, "tag");
                    String value = parser.getAttributeValue(null, "value");
                    if (tag == null || value == null || current == null) {
                        throw new IllegalXmlException("Element " + parser.getName() + " of " + paramType.getPath() + " has no tag or value");
                    }
                    current.addTLV(TLV.fromData(BytesUtil.hexString2Bytes(tag), BytesUtil.hexString2Bytes(value)));
                }
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == 2 && current != null) {
                records.add(record(paramType, current));
                current = null;
            }
        }
        return records;
    }

    /**
     * CRL and exception-list files get their own bean types; every other parameter type gets a
     * plain XmlDataBean.
     */
    private static XmlDataBean record(IParamType paramType, TLVList tlvList) {
        switch (paramType) {
            case TYPE_CRL:
                return new CRLBean(tlvList);
            case TYPE_EXCEPTION_LIST:
                return new ExceptionListBean(tlvList);
            default:
                return new XmlDataBean(tlvList);
        }
    }
}
