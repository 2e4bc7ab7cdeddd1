package com.garnerex.aeps.feature.microatm.acpl.utils;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVElement;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;

/**
 * The PIN block the customer entered on the reader (EMV tag 99, encrypted PIN data).
 */
public final class PINUtil {

    private PINUtil() {
    }

    /** The PIN block, or an empty array when the reader holds none. */
    public static byte[] getPIN(IFTePayPosSdkInterface sdkInterface) {
        TLVElement pin = TLV.fromBinary(EncryptedUtil.getEncryptedData(sdkInterface, "99")).getTLV("99");
        return pin == null ? new byte[0] : pin.getBytesValue();
    }
}
