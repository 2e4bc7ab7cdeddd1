/*
 * Represents one certificate revocation entry made of an RID, a CA public key index, a certificate
 * serial number and additional data, all kept as strings that default to "". Fields can be filled
 * by setters, by the constructor, or by initCCRLBean using tag names. toTlvByteArray then encodes
 * the non-empty fields as TLV bytes in a fixed order.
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

public class CCertRevokeListBean implements Serializable {
    protected String RID_1F42="";
    protected String CAPKIndex_9F22="";
    protected String CERTSN_1F43="";
    protected String AdditionData_1F58="";


    public CCertRevokeListBean(){
    }

    public CCertRevokeListBean(String RID_1F42){
        this.RID_1F42=RID_1F42;
    }

    @RequiresApi
    @Override
    public boolean equals(Object o) {
        // Two beans are equal only if they are of exactly the same class and all four fields
        // match. Objects.equals treats two null fields as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CCertRevokeListBean that = (CCertRevokeListBean) o;
        return Objects.equals(RID_1F42, that.RID_1F42) && Objects.equals(CAPKIndex_9F22, that.CAPKIndex_9F22) && Objects.equals(CERTSN_1F43, that.CERTSN_1F43) && Objects.equals(AdditionData_1F58, that.AdditionData_1F58);
    }

    public String getAdditionData_1F58() {
        return AdditionData_1F58;
    }

    public String getCAPKIndex_9F22() {
        return CAPKIndex_9F22;
    }

    public String getCERTSN_1F43() {
        return CERTSN_1F43;
    }

    public String getRID_1F42() {
        return RID_1F42;
    }

    /**
     * Matches the tag case-insensitively, so "1f42" and "1F42" both set the RID. An unknown tag is
     * silently ignored. A null tag throws NullPointerException, because equalsIgnoreCase is called
     * on it.
     */
    public void initCCRLBean (String tag, String value){
        if (tag.equalsIgnoreCase("1F42")){
            setRID_1F42(value);
        } else if (tag.equalsIgnoreCase("9F22")){
            setCAPKIndex_9F22(value);
        } else if (tag.equalsIgnoreCase("1F43")){
            setCERTSN_1F43(value);
        } else if (tag.equalsIgnoreCase("1F58")){
            setAdditionData_1F58(value);
        }
    }

    public void setAdditionData_1F58(String additionData_1F58) {
        AdditionData_1F58 = additionData_1F58;
    }

    public void setCAPKIndex_9F22(String CAPKIndex_9F22) {
        this.CAPKIndex_9F22 = CAPKIndex_9F22;
    }

    public void setCERTSN_1F43(String CERTSN_1F43) {
        this.CERTSN_1F43 = CERTSN_1F43;
    }

    public void setRID_1F42(String RID_1F42) {
        this.RID_1F42 = RID_1F42;
    }

    @Override
    public String toString() {
        // Builds a readable, multi-line dump with one field per line.
        return "CCertRevokeListBean{" +
                "\n"+
                "RID_1F42='" + RID_1F42 + '\'' + "\n"+
                ", CAPKIndex_9F22 ='" + CAPKIndex_9F22 + '\'' + "\n"+
                ", CERTSN_1F43 =='" + CERTSN_1F43 + '\'' + "\n"+
                ", AdditionData_1F58 ='" + AdditionData_1F58 + '\'' + "\n"+ '}';
    }

    /**
     * Encodes in RID, index, serial number, additional data order, skipping any field that equals
     * "". Values go through BytesUtil.hexString2Bytes.
     */
    public byte[] toTlvByteArray() {
        TLVList azTrans = new TLVList();

        if (!"".equals(this.RID_1F42)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_RID.getTagBytes(), BytesUtil.hexString2Bytes(this.RID_1F42)));
        }

        if (!"".equals(this.CAPKIndex_9F22)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.CA_PUBLIC_KEY_INDEX_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(this.CAPKIndex_9F22)));
        }

        if (!"".equals(this.CERTSN_1F43)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_CA_CERT_SN.getTagBytes(), BytesUtil.hexString2Bytes(this.CERTSN_1F43)));
        }

        if (!"".equals(this.AdditionData_1F58)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_CRL_ADDITION_DATA.getTagBytes(), BytesUtil.hexString2Bytes(this.AdditionData_1F58)));
        }

        // Logs the assembled list at error level on each call.
        Log.e("FTSDK ", "CRL azTrans " + azTrans.toString());
        return azTrans.toBinary();
    }
}
