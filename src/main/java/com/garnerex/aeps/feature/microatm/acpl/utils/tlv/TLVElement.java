package com.garnerex.aeps.feature.microatm.acpl.utils.tlv;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;

/**
 * One BER-TLV data object: tag, length and value.
 */
public class TLVElement {
    private final byte[] tag;
    private final byte[] value;

    public TLVElement(byte[] tag, byte[] value) {
        this.tag = tag;
        this.value = value == null ? new byte[0] : value;
    }

    /** Upper-case hex of the tag, e.g. "9F06". */
    public String getTag() {
        return BytesUtil.bytes2HexString(tag);
    }

    public byte[] getTagBytes() {
        return tag;
    }

    /** Upper-case hex of the value. */
    public String getValue() {
        return BytesUtil.bytes2HexString(value);
    }

    public byte[] getBytesValue() {
        return value;
    }

    public int getLength() {
        return value.length;
    }

    /** The encoded object: tag, BER length, value. */
    public byte[] getRawData() {
        byte[] length = TLV.encodeLength(value.length);
        byte[] raw = new byte[tag.length + length.length + value.length];
        System.arraycopy(tag, 0, raw, 0, tag.length);
        System.arraycopy(length, 0, raw, tag.length, length.length);
        System.arraycopy(value, 0, raw, tag.length + length.length, value.length);
        return raw;
    }

    @Override
    public String toString() {
        return BytesUtil.bytes2HexString(getRawData());
    }
}
