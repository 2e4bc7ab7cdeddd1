/*
 * Holds one set of contactless limit and option values as hex text, one field per payment tag
 * whose code ends the field name, and turns them into a TLV byte array. Values come in three ways:
 * by tag code through initCDRLBean, through the String setters, or through the long setters that
 * zero-pad an amount to 12 digits. toTlvByteArray then writes every non-empty field in a fixed tag
 * order. Fields start as empty strings, which toTlvByteArray treats as absent, so the output holds
 * only the tags that were actually set.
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

public class CDRLBean implements Serializable {

    /**
     * Each field holds hex text for the tag in its suffix, or the empty string when unset;
     * toTlvByteArray skips empty fields entirely.
     */
    protected String ProgramID_1F61;
    protected String KernelID_1F60;
    protected String StatusCheck_1F32;
    protected String ZeroAmountAllowed_1F33;
    protected String OnlineOptionOnZeroAmount_1F34;
    protected String TerminalFloorLimit_9F1B;

    /**
     * These three reader limits, like the terminal floor limit above, also have long setters that
     * store the number as 12-character zero-padded decimal text.
     */
    protected String ReaderContactlessFloorLimit_DF8123;
    protected String CVMRequiredLimit_DF8126;
    protected String ReaderContactlessTransactionLimit_DF8124;

    /**
     * Every field starts as the empty string, so a fresh bean adds no TLV entries in
     * toTlvByteArray.
     */
    public CDRLBean() {
        ProgramID_1F61 = "";
        KernelID_1F60 = "";
        StatusCheck_1F32 = "";
        ZeroAmountAllowed_1F33 = "";
        OnlineOptionOnZeroAmount_1F34 = "";
        TerminalFloorLimit_9F1B = "";
        ReaderContactlessFloorLimit_DF8123 = "";
        CVMRequiredLimit_DF8126 = "";
        ReaderContactlessTransactionLimit_DF8124 = "";
    }

    /**
     * Same as the no-argument constructor except that the program id takes the given value as it
     * is, with no padding or check; every other field starts empty.
     */
    public CDRLBean(String program_id) {
        KernelID_1F60 = "";
        StatusCheck_1F32 = "";
        ZeroAmountAllowed_1F33 = "";
        OnlineOptionOnZeroAmount_1F34 = "";
        TerminalFloorLimit_9F1B = "";
        ReaderContactlessFloorLimit_DF8123 = "";
        CVMRequiredLimit_DF8126 = "";
        ReaderContactlessTransactionLimit_DF8124 = "";
        ProgramID_1F61 = program_id;
    }

    /**
     * Two beans are equal only when they have exactly the same runtime class and all nine fields
     * match; Objects.equals lets a null field match another null.
     */
    @RequiresApi
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CDRLBean that = (CDRLBean) o;
        return Objects.equals(ProgramID_1F61, that.ProgramID_1F61) &&
                Objects.equals(KernelID_1F60, that.KernelID_1F60) &&
                Objects.equals(StatusCheck_1F32, that.StatusCheck_1F32) &&
                Objects.equals(ZeroAmountAllowed_1F33, that.ZeroAmountAllowed_1F33) &&
                Objects.equals(OnlineOptionOnZeroAmount_1F34, that.OnlineOptionOnZeroAmount_1F34) &&
                Objects.equals(ReaderContactlessFloorLimit_DF8123, that.ReaderContactlessFloorLimit_DF8123) &&
                Objects.equals(CVMRequiredLimit_DF8126, that.CVMRequiredLimit_DF8126) &&
                Objects.equals(ReaderContactlessTransactionLimit_DF8124, that.ReaderContactlessTransactionLimit_DF8124) &&
                Objects.equals(TerminalFloorLimit_9F1B, that.TerminalFloorLimit_9F1B);
    }

    /**
     * Hashes the same nine fields that equals compares, so equal beans always get equal hash
     * codes; the different field order does not change that.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ProgramID_1F61, KernelID_1F60, StatusCheck_1F32, ZeroAmountAllowed_1F33,
                OnlineOptionOnZeroAmount_1F34, ReaderContactlessFloorLimit_DF8123, CVMRequiredLimit_DF8126,
                ReaderContactlessTransactionLimit_DF8124, TerminalFloorLimit_9F1B);
    }

    public String getCVMRequiredLimit_DF8126() {
        return CVMRequiredLimit_DF8126;
    }

    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    public String getOnlineOptionOnZeroAmount_1F34() {
        return OnlineOptionOnZeroAmount_1F34;
    }

    public String getProgramID_1F61() {
        return ProgramID_1F61;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    public String getReaderContactlessTransactionLimit_DF8124() {
        return ReaderContactlessTransactionLimit_DF8124;
    }

    public String getStatusCheck_1F32() {
        return StatusCheck_1F32;
    }

    public String getTerminalFloorLimit_9F1B() {
        return TerminalFloorLimit_9F1B;
    }

    public String getZeroAmountAllowed_1F33() {
        return ZeroAmountAllowed_1F33;
    }

    /**
     * Routes a value to the field named by tag, matching the code case-insensitively, so "df8126"
     * reaches the CVM required limit. The value goes through the String setter and is stored
     * unpadded. An unknown tag is silently ignored, a null tag throws NullPointerException, and a
     * repeated tag overwrites the earlier value.
     */
    public void initCDRLBean(String tag, String value) {

        if (tag.equalsIgnoreCase("1F61")) {
            setProgramID_1F61(value);
        } else if (tag.equalsIgnoreCase("1F60")) {

            setKernelID_1F60(value);
        } else if (tag.equalsIgnoreCase("1F32")) {

            setStatusCheck_1F32(value);
        } else if (tag.equalsIgnoreCase("1F33")) {

            setZeroAmountAllowed_1F33(value);
        } else if (tag.equalsIgnoreCase("1F34")) {

            setOnlineOptionOnZeroAmount_1F34(value);
        } else if (tag.equalsIgnoreCase("DF8123")) {

            setReaderContactlessFloorLimit_DF8123(value);
        } else if (tag.equalsIgnoreCase("DF8124")) {

            setReaderContactlessTransactionLimit_DF8124(value);
        } else if (tag.equalsIgnoreCase("DF8126")) {

            setCVMRequiredLimit_DF8126(value);
        } else if (tag.equalsIgnoreCase("9F1B")) {

            setTerminalFloorLimit_9F1B(value);
        }
    }

    /**
     * The String setters store the text exactly as given; only the long overloads further down pad
     * to 12 digits.
     */
    public void setCVMRequiredLimit_DF8126(String cVMRequiredLimit_DF8126) {
        CVMRequiredLimit_DF8126 = cVMRequiredLimit_DF8126;
    }

    public void setKernelID_1F60(String kernelID_1F60) {
        KernelID_1F60 = kernelID_1F60;
    }

    public void setOnlineOptionOnZeroAmount_1F34(String onlineOptionOnZeroAmount_1F34) {
        OnlineOptionOnZeroAmount_1F34 = onlineOptionOnZeroAmount_1F34;
    }

    public void setProgramID_1F61(String programID_1F61) {
        ProgramID_1F61 = programID_1F61;
    }

    public void setReaderContactlessFloorLimit_DF8123(String readerContactlessFloorLimit_DF8123) {
        ReaderContactlessFloorLimit_DF8123 = readerContactlessFloorLimit_DF8123;
    }

    public void setReaderContactlessTransactionLimit_DF8124(String readerContactlessTransactionLimit_DF8124) {
        ReaderContactlessTransactionLimit_DF8124 = readerContactlessTransactionLimit_DF8124;
    }

    public void setStatusCheck_1F32(String statusCheck_1F32) {
        StatusCheck_1F32 = statusCheck_1F32;
    }

    public void setTerminalFloorLimit_9F1B(String terminalFloorLimit_9F1B) {
        TerminalFloorLimit_9F1B = terminalFloorLimit_9F1B;
    }

    public void setZeroAmountAllowed_1F33(String zeroAmountAllowed_1F33) {
        ZeroAmountAllowed_1F33 = zeroAmountAllowed_1F33;
    }

    @Override
    public String toString() {
        return "CDRLBean{" +
                "\nProgramID_1F61='" + ProgramID_1F61 + '\'' +
                "\n, KernelID_1F60 ='" + KernelID_1F60 + '\'' +
                "\n, StatusCheck_1F32 ='" + StatusCheck_1F32 + '\'' +
                "\n, ZeroAmountAllowed_1F33 ='" + ZeroAmountAllowed_1F33 + '\'' +
                "\n, OnlineOptionOnZeroAmount_1F34 ='" + OnlineOptionOnZeroAmount_1F34 + '\'' +
                "\n, ReaderContactlessFloorLimit_DF8123 ='" + ReaderContactlessFloorLimit_DF8123 + '\'' +
                "\n, CVMRequiredLimit_DF8126 ='" + CVMRequiredLimit_DF8126 + '\'' +
                "\n, ReaderContactlessTransactionLimit_DF8124 ='" + ReaderContactlessTransactionLimit_DF8124 + '\'' +
                "\n, TerminalFloorLimit_9F1B ='" + TerminalFloorLimit_9F1B + '\'' +
                "\n}";
    }

    /**
     * Builds the list in the fixed order 1F61, 1F60, 1F32, 1F33, 1F34, DF8123, DF8124, DF8126,
     * 9F1B, no matter in which order the values were set, and returns its binary form. Each value
     * is passed to hexString2Bytes, so it must be hex text. Only the exact empty string is
     * skipped; a null field passes the check.
     */
    public byte[] toTlvByteArray() {
        TLVList azTrans = new TLVList();

        if (!"".equals(ProgramID_1F61)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_PROGRAM_ID.getTagBytes(), BytesUtil.hexString2Bytes(ProgramID_1F61)));
        }
        if (!"".equals(KernelID_1F60)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_KERNAL_ID.getTagBytes(), BytesUtil.hexString2Bytes(KernelID_1F60)));
        }
        if (!"".equals(StatusCheck_1F32)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_STATUS_CHECK_SUPPORT.getTagBytes(), BytesUtil.hexString2Bytes(StatusCheck_1F32)));
        }
        if (!"".equals(ZeroAmountAllowed_1F33)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_ZERO_AMOUNT_ALLOWED.getTagBytes(), BytesUtil.hexString2Bytes(ZeroAmountAllowed_1F33)));
        }
        if (!"".equals(OnlineOptionOnZeroAmount_1F34)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_ONLINE_OPTION_ON_ZERO_AMOUNT.getTagBytes(), BytesUtil.hexString2Bytes(OnlineOptionOnZeroAmount_1F34)));
        }
        if (!"".equals(ReaderContactlessFloorLimit_DF8123)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(ReaderContactlessFloorLimit_DF8123)));
        }
        if (!"".equals(ReaderContactlessTransactionLimit_DF8124)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV.getTagBytes(), BytesUtil.hexString2Bytes(ReaderContactlessTransactionLimit_DF8124)));
        }
        if (!"".equals(CVMRequiredLimit_DF8126)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CMV_REQUIRED_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(CVMRequiredLimit_DF8126)));
        }
        if (!"".equals(TerminalFloorLimit_9F1B)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(TerminalFloorLimit_9F1B)));
        }
        // Logs the whole list, values included, at error level under the FTSDK tag before encoding
        // it.
        Log.e("FTSDK", "CDRLParams azTrans " + azTrans.toString());
        return azTrans.toBinary();
    }

    /**
     * Converts the amount to decimal text and left-pads it with zeros to 12 characters. For 1500
     * the text has length 4, appendCnt is 8, and the field becomes 000000001500. A value with more
     * than 12 digits, such as 1000000000000, leaves the field unchanged.
     */
    public void setCVMRequiredLimit_DF8126(long cVMRequiredLimit_DF8126) {
        String DF8126 = String.valueOf(cVMRequiredLimit_DF8126);
        if (DF8126.length() > 12) {
            // more than 12 digits: value is ignored
        } else {
            // left-pad with zeros to 12 digits
            int appendCnt = 12 - DF8126.length();
            String def = "";
            // Zero becomes 000000000000, and a value with exactly 12 digits gets no padding.
            for (int i = 0; i < appendCnt; i++) {
                def += "0";
            }
            CVMRequiredLimit_DF8126 = def + DF8126;
        }
    }

    /**
     * Same 12-digit zero-padding as the long CVM setter, applied to the reader contactless floor
     * limit; for example 250 becomes 000000000250.
     */
    public void setReaderContactlessFloorLimit_DF8123(long readerContactlessFloorLimit_DF8123) {
        String DF8123 = String.valueOf(readerContactlessFloorLimit_DF8123);
        if (DF8123.length() > 12) {
            // more than 12 digits: value is ignored
        } else {
            // left-pad with zeros to 12 digits
            int appendCnt = 12 - DF8123.length();
            String def = "";
            for (int i = 0; i < appendCnt; i++) {
                def += "0";
            }
            ReaderContactlessFloorLimit_DF8123 = def + DF8123;
        }
    }

    /**
     * Same padding rule for the reader contactless transaction limit: 99999 becomes 000000099999,
     * while a 13-digit amount keeps the previous field value.
     */
    public void setReaderContactlessTransactionLimit_DF8124(long readerContactlessTransactionLimit_DF8124) {
        String DF8124 = String.valueOf(readerContactlessTransactionLimit_DF8124);
        if (DF8124.length() > 12) {
            // more than 12 digits: value is ignored
        } else {
            // left-pad with zeros to 12 digits
            int appendCnt = 12 - DF8124.length();
            String def = "";
            for (int i = 0; i < appendCnt; i++) {
                def += "0";
            }
            ReaderContactlessTransactionLimit_DF8124 = def + DF8124;
        }
    }

    /**
     * Same padding rule for the terminal floor limit; 0 becomes twelve zeros.
     */
    public void setTerminalFloorLimit_9F1B(long terminalFloorLimit_9F1B) {
        String NineF1B = String.valueOf(terminalFloorLimit_9F1B);
        if (NineF1B.length() > 12) {
            // more than 12 digits: value is ignored
        } else {
            // left-pad with zeros to 12 digits
            int appendCnt = 12 - NineF1B.length();
            String def = "";
            for (int i = 0; i < appendCnt; i++) {
                def += "0";
            }
            TerminalFloorLimit_9F1B = def + NineF1B;
        }
    }
}
