package com.garnerex.aeps.feature.microatm.acpl.bean;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

/**
 * One parameter record read from a parameter XML file: its TLV objects, encoded for the reader.
 */
public class XmlDataBean {
    private final TLVList tlvList;

    public XmlDataBean(TLVList tlvList) {
        this.tlvList = tlvList;
    }

    public byte[] getBytes() {
        return tlvList.toBinary();
    }

    /** Length of the encoded record. */
    public int getTlvLens() {
        return getBytes().length;
    }
}
