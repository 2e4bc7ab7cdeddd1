package com.garnerex.aeps.feature.microatm.acpl.utils.tlv;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of TLV objects, encoded one after the other.
 */
public class TLVList {
    private final List<TLVElement> elements = new ArrayList<>();

    public void addTLV(TLVElement element) {
        if (element != null) {
            elements.add(element);
        }
    }

    public List<TLVElement> data() {
        return elements;
    }

    /** The first object with the given hex tag, or null. */
    public TLVElement getTLV(String tag) {
        for (TLVElement element : elements) {
            if (element.getTag().equalsIgnoreCase(tag)) {
                return element;
            }
        }
        return null;
    }

    public boolean contains(String tag) {
        return getTLV(tag) != null;
    }

    public byte[] toBinary() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (TLVElement element : elements) {
            byte[] raw = element.getRawData();
            out.write(raw, 0, raw.length);
        }
        return out.toByteArray();
    }

    /** Hex of the encoded list. */
    @Override
    public String toString() {
        return BytesUtil.bytes2HexString(toBinary());
    }
}
