/*
 * Holds one exception-list entry, a PAN and its sequence number as hex text, and encodes whichever
 * of the two are non-empty as a TLV byte array, PAN first.
 */
package com.garnerex.aeps.feature.microatm.acpl.params;

import android.util.Log;

import androidx.annotation.RequiresApi;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tag.PaymentTags;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.io.Serializable;
import java.util.Objects;

public class CExceptionListBean implements Serializable {

    protected String PAN_5A;
    protected String PANsn_5F34;

    /**
     * Both fields start empty, so toTlvByteArray writes nothing until a value is set.
     */
    public CExceptionListBean() {
        PAN_5A = "";
        PANsn_5F34 = "";
    }

    /**
     * Stores both values as given without checks; pass an empty string to leave that tag out of
     * the TLV output.
     */
    public CExceptionListBean(String PAN_5A, String PANsn_5F34) {
        this.PAN_5A = PAN_5A;
        this.PANsn_5F34 = PANsn_5F34;
    }

    /**
     * Equal only for the exact same class with matching PAN and sequence number; null fields match
     * each other.
     */
    @RequiresApi
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CExceptionListBean that = (CExceptionListBean) o;
        return Objects.equals(PAN_5A, that.PAN_5A) &&
                Objects.equals(PANsn_5F34, that.PANsn_5F34);
    }

    public String getPAN_5A() {
        return PAN_5A;
    }

    public String getPANsn_5F34() {
        return PANsn_5F34;
    }

    /**
     * Sets the field chosen case-insensitively by tag code, 5A or 5F34; other tags are ignored and
     * a null tag throws NullPointerException.
     */
    public void initExceptionListBean(String tag, String value) {
        if (tag.equalsIgnoreCase("5A")) {

            setPAN_5A(value);
        } else if (tag.equalsIgnoreCase("5F34")) {

            setPANsn_5F34(value);
        }
    }

    public void setPAN_5A(String PAN_5A) {
        this.PAN_5A = PAN_5A;
    }

    public void setPANsn_5F34(String PANsn_5F34) {
        this.PANsn_5F34 = PANsn_5F34;
    }

    @Override
    public String toString() {
        return "ExceptionListBean{" +
                "\nPAN_5A='" + PAN_5A + '\'' +
                "\n, PANsn_5F34 ='" + PANsn_5F34 + '\'' +
                "\n}";
    }

    /**
     * Writes tag 5A before 5F34, each only when non-empty; values must be hex text for
     * hexString2Bytes.
     */
    public byte[] toTlvByteArray() {
        TLVList azTrans = new TLVList();

        if (!"".equals(PAN_5A)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.PAN.getTagBytes(), BytesUtil.hexString2Bytes(PAN_5A)));
        }
        if (!"".equals(PANsn_5F34)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.PAN_SEQUENCE_NUMBER.getTagBytes(), BytesUtil.hexString2Bytes(PANsn_5F34)));
        }
        // The log line omits the PAN value.
        Log.e("FTSDK ", "exceptionList azTrans built");
        return azTrans.toBinary();
    }
}
