/*
 * Collects the reader's settings as TLV entries, one for each setter call, in the order of the
 * calls. build then serialises the whole list into the bytes passed to setTerminalProperty. Each
 * setter returns this, so calls can be chained.
 */
package com.garnerex.aeps.feature.microatm.acpl.bean;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.nio.charset.StandardCharsets;

/**
 * The reader's own settings (sleep time and timeout in seconds, clock, display language) as the
 * TLV data of setTerminalProperty.
 */
public class TerminalProperty {
    private final TLVList list = new TLVList();

    public TerminalProperty setSleepTime(int seconds) {
        // %04X gives four hex digits for values up to 65535, so 30 becomes "001E" and is stored as
        // two bytes.
        return add("1F80", BytesUtil.hexString2Bytes(String.format("%04X", seconds)));
    }

    public TerminalProperty setTimeout(int seconds) {
        return add("1F81", BytesUtil.hexString2Bytes(String.format("%04X", seconds)));
    }

    /** yyyyMMdd */
    public TerminalProperty setDate(String date) {
        // The date digits go to hexString2Bytes as they stand, so the digits themselves form the
        // value; setLanguage sends ASCII codes instead.
        return add("1F82", BytesUtil.hexString2Bytes(date));
    }

    /** HHmmss */
    public TerminalProperty setTime(String time) {
        return add("1F83", BytesUtil.hexString2Bytes(time));
    }

    public TerminalProperty setLanguage(String language) {
        return add("1F84", language.getBytes(StandardCharsets.US_ASCII));
    }

    public byte[] build() {
        return list.toBinary();
    }

    private TerminalProperty add(String tag, byte[] value) {
        // Calling the same setter twice adds a second entry with the same tag.
        list.addTLV(TLV.fromData(BytesUtil.hexString2Bytes(tag), value));
        return this;
    }
}
