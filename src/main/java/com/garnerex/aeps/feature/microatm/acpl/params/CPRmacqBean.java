/*
 * Holds one key record for a service as hex text: its service id, index, key and check value. It
 * encodes the non-empty values as a TLV byte array in a fixed order. Values are filled by tag code
 * through initPRmacqBean or through the setters. Fields start empty, which toTlvByteArray treats
 * as absent. Unlike the other two beans, this class does not implement Serializable.
 */
package com.garnerex.aeps.feature.microatm.acpl.params;

import android.util.Log;

import androidx.annotation.RequiresApi;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tag.PaymentTags;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.util.Objects;

public class CPRmacqBean {

    /**
     * Each field is hex text for the tag in its suffix, or empty when unset; the key and its check
     * value travel as plain hex strings.
     */
    protected String ServiceID_DF16;
    protected String Index_DF4E;
    protected String Key_DF48;
    protected String KCV_DF54;

    /**
     * Every field starts empty, so a fresh bean produces no TLV entries.
     */
    public CPRmacqBean() {
        ServiceID_DF16 = "";
        Index_DF4E = "";
        Key_DF48 = "";
        KCV_DF54 = "";
    }

    /**
     * Takes only the service id from the argument, unchecked; index, key and check value start
     * empty.
     */
    public CPRmacqBean(String service_id) {
        Index_DF4E = "";
        Key_DF48 = "";
        KCV_DF54 = "";
        ServiceID_DF16 = service_id;
    }

    private byte[] hexToBytes(String s) {
        if (s == null) {
            return new byte[]{0};
        }
        boolean singularHex = s.length() % 2 == 1;
        if (singularHex) {
            s = "0" + s;
        }
        s = s.toUpperCase();
        byte val[] = new byte[s.length() / 2];
        int a, b;
        int j = 0;
        for (int i = 0; i < val.length; i++) {
            a = s.charAt(j++);
            b = s.charAt(j++);
            a = a <= 0x39 ? (a - 0x30) : (a - 0x37);
            b = b <= 0x39 ? (b - 0x30) : (b - 0x37);
            val[i] = (byte) ((a << 4) | b);
        }
        return val;
    }

    /**
     * Equal only for the exact same runtime class with all four fields matching; Objects.equals
     * lets null match null.
     */
    @RequiresApi
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CPRmacqBean that = (CPRmacqBean) o;
        return Objects.equals(ServiceID_DF16, that.ServiceID_DF16) &&
                Objects.equals(Index_DF4E, that.Index_DF4E) &&
                Objects.equals(Key_DF48, that.Key_DF48) &&
                Objects.equals(KCV_DF54, that.KCV_DF54);
    }

    public String getIndex_DF4E() {
        return Index_DF4E;
    }

    public String getKCV_DF54() {
        return KCV_DF54;
    }

    public String getKey_DF48() {
        return Key_DF48;
    }

    public String getServiceID_DF16() {
        return ServiceID_DF16;
    }

    /**
     * Dispatches on the tag code case-insensitively, DF16, DF4E, DF48 or DF54, and stores the
     * value unchanged. Any other tag is ignored, a null tag throws NullPointerException, and a
     * repeated tag overwrites the earlier value.
     */
    public void initPRmacqBean(String tag, String value) {

        if (tag.equalsIgnoreCase("DF16")) {
            setServiceID_DF16(value);
        } else if (tag.equalsIgnoreCase("DF4E")) {

            setIndex_DF4E(value);
        } else if (tag.equalsIgnoreCase("DF48")) {

            setKey_DF48(value);
        } else if (tag.equalsIgnoreCase("DF54")) {

            setKCV_DF54(value);
        }

    }

    public void setIndex_DF4E(String index_DF4E) {
        Index_DF4E = index_DF4E;
    }

    public void setKCV_DF54(String KCV_DF54) {
        this.KCV_DF54 = KCV_DF54;
    }

    public void setKey_DF48(String key_DF48) {
        Key_DF48 = key_DF48;
    }

    public void setServiceID_DF16(String serviceID_DF16) {
        ServiceID_DF16 = serviceID_DF16;
    }

    @Override
    public String toString() {
        return "CPRmacqBean{" +
                "\nServiceID_DF16 ='" + ServiceID_DF16 + '\'' +
                "\n, Index_DF4E ='" + Index_DF4E + '\'' +
                "\n, Key_DF48 ='" + Key_DF48 + '\'' +
                "\n, KCV_DF54 ='" + KCV_DF54 + '\'' +
                "\n}";
    }

    /**
     * Appends service id, index, key, then check value, each only when non-empty, so the output
     * order is fixed whatever order the values were set in. Every value must be hex text for
     * hexString2Bytes, and only the exact empty string is skipped.
     */
    public byte[] toTlvByteArray() {
        TLVList azTrans = new TLVList();

        if (!"".equals(ServiceID_DF16)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_SERVICE_ID.getTagBytes(), BytesUtil.hexString2Bytes(ServiceID_DF16)));
        }
        if (!"".equals(Index_DF4E)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_Index.getTagBytes(), BytesUtil.hexString2Bytes(Index_DF4E)));
        }
        if (!"".equals(Key_DF48)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_Key.getTagBytes(), BytesUtil.hexString2Bytes(Key_DF48)));
        }
        if (!"".equals(KCV_DF54)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_KCV.getTagBytes(), BytesUtil.hexString2Bytes(KCV_DF54)));
        }
        // the list holds the key (DF48), so its content is not logged
        Log.e("FTSDK ", "PRmacq azTrans built");
        return azTrans.toBinary();
    }
}
