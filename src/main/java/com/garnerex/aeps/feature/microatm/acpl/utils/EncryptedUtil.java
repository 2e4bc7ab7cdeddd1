package com.garnerex.aeps.feature.microatm.acpl.utils;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVElement;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;
import com.jirui.logger.Logger;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;

/**
 * Reads card data elements of the current transaction from the reader, encrypted under the data
 * key (key index 0x02000001, zero IV), the way ACPLHelper reads its other encrypted elements.
 */
public final class EncryptedUtil {

    private static final String CARD_TAGS = "5A575F245F20";

    private EncryptedUtil() {
    }

    /** Little-endian value of up to four bytes. */
    public static int bytesToIntLittle(byte[] data) {
        int value = 0;
        for (int i = Math.min(data.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /** The encrypted TLV data of the given hex tag list; empty when the reader has none or fails. */
    static byte[] getEncryptedData(IFTePayPosSdkInterface sdkInterface, String tagList) {
        if (sdkInterface == null) {
            return new byte[0];
        }
        byte[] iv = BytesUtil.hexString2Bytes("0000000000000000");
        byte[] tags = BytesUtil.hexString2Bytes(tagList);
        byte[] out = new byte[1024];
        int[] outLen = {1024};
        try {
            sdkInterface.getEncryptedDataElement(1, 1, 0, 2, 2, iv, iv.length, tags, tags.length, out, outLen,
                    bytesToIntLittle(new byte[]{0x02, 0x00, 0x00, 0x01}));
        } catch (FTPosException e) {
            Logger.e("Failed to get [" + tagList + "] encrypted data , " + BytesUtil.int2HexString(e.errorCode));
            return new byte[0];
        }
        byte[] result = new byte[outLen[0]];
        System.arraycopy(out, 0, result, 0, outLen[0]);
        return result;
    }

    /** PAN (5A), track 2 (57), expiry date (5F24) and holder name (5F20); missing ones are empty. */
    public static CardEncryptedData getCardEncryptedData(IFTePayPosSdkInterface sdkInterface) {
        TLVList list = TLV.fromBinary(getEncryptedData(sdkInterface, CARD_TAGS));
        return new CardEncryptedData(value(list, "5A"), value(list, "57"), value(list, "5F24"), value(list, "5F20"));
    }

    private static byte[] value(TLVList list, String tag) {
        TLVElement element = list.getTLV(tag);
        return element == null ? new byte[0] : element.getBytesValue();
    }
}
