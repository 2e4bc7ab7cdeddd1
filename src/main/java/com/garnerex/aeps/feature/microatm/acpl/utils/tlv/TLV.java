package com.garnerex.aeps.feature.microatm.acpl.utils.tlv;

/**
 * BER-TLV encoding and decoding (EMV rules: a tag whose low five bits are all set continues while
 * bit 8 of the next byte is set; lengths over 127 use the 0x81/0x82 forms).
 */
public final class TLV {

    private TLV() {
    }

    public static TLVElement fromData(byte[] tag, byte[] value) {
        return new TLVElement(tag, value);
    }

    /** The object starting at offset, or null when the data there is not a whole TLV object. */
    public static TLVElement fromRawData(byte[] data, int offset) {
        int[] end = new int[1];
        return parse(data, offset, end);
    }

    /** Every object in the data, in order; parsing stops at the first incomplete object. */
    public static TLVList fromBinary(byte[] data) {
        TLVList list = new TLVList();
        int offset = 0;
        int[] end = new int[1];
        while (data != null && offset < data.length) {
            TLVElement element = parse(data, offset, end);
            if (element == null) {
                break;
            }
            list.addTLV(element);
            offset = end[0];
        }
        return list;
    }

    static byte[] encodeLength(int length) {
        if (length < 0x80) {
            return new byte[]{(byte) length};
        } else if (length <= 0xFF) {
            return new byte[]{(byte) 0x81, (byte) length};
        }
        return new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
    }

    private static TLVElement parse(byte[] data, int offset, int[] end) {
        if (data == null || offset >= data.length) {
            return null;
        }
        int pos = offset;
        if ((data[pos++] & 0x1F) == 0x1F) {
            while (pos < data.length && (data[pos] & 0x80) != 0) {
                pos++;
            }
            pos++;
        }
        if (pos >= data.length) {
            return null;
        }
        byte[] tag = new byte[pos - offset];
        System.arraycopy(data, offset, tag, 0, tag.length);
        int length = data[pos++] & 0xFF;
        if (length > 0x80) {
            int count = length & 0x7F;
            if (count > 3 || pos + count > data.length) {
                return null;
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[pos++] & 0xFF);
            }
        }
        if (pos + length > data.length) {
            return null;
        }
        byte[] value = new byte[length];
        System.arraycopy(data, pos, value, 0, length);
        end[0] = pos + length;
        return new TLVElement(tag, value);
    }
}
