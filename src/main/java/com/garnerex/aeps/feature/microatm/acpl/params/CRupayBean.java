/*
 * Holds contactless kernel settings for one application as strings and turns the non-empty ones
 * into a single TLV byte array. A caller creates an instance, optionally passing an AID, and fills
 * fields through the String setters or through the long overloads, which zero-pad amounts to 12
 * digits. The caller then calls toTlvByteArray. Every field starts as the empty string, and that
 * exact value marks a setting as absent, so toTlvByteArray leaves it out. Apart from the
 * transaction-type group, values are stored exactly as given and are hex-decoded only at
 * serialisation, so nothing checks their format when they are set.
 */
package com.garnerex.aeps.feature.microatm.acpl.params;

import android.util.Log;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tag.PaymentTags;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

public class CRupayBean {
    /**
     * Each field holds a hex-digit string, or "" for not set. The fields are protected, so a
     * subclass can assign them directly and skip both the parsing in setTransTypeGroup_1F62 and
     * the 12-digit padding of the long setters.
     */
    protected String AID_9F06, KernelID_1F60, ASI_1F14, TransType_9C, TransTypeGroup_1F62, AcquirerID_9F01, IFDSerial_9F1E, AppVersionNumber_9F09, AdditionalTerminalCapabilities_9F40, CVMRequiredLimit_DF8126,
            ReaderContactlessFloorLimit_DF8123, ReaderContactlessTransactionLimit_DF8124, RemovalTimeout_1F27, TerminalActionCodeDefault_1F04, TerminalActionCodeDenial_1F05,
            TerminalActionCodeOnline_1F06, TerminalCountryCode_9F1A, TerminalCapabilities_9F33, TerminalType_9F35, TerminalFloorLimit_9F1B, TransCurrencyCode_5F2A,
            TransCurrencyExponent_5F36, ThresholdValueBiasedRandSelection_1F09, MaxTargetPercentBiasedRandSelection_1F07, TargetPercentBiasedRandSelection_1F08, DefaultTDOL_1F03,
            ServiceID_DF16, PRMiss_DF47, ServiceData_DF45, ServiceQualifier_1F4F, TornTimeLimit_1F52, ExtraTags, NoOndeviceCVMTransactionLimit_DF8124;

    /**
     * Every field, ExtraTags included, starts as "" rather than null. This lets the equality
     * checks in toTlvByteArray treat a fresh bean as holding no tags, so serialising one straight
     * after construction adds nothing to the list.
     */
    public CRupayBean() {
        AID_9F06 = "";
        KernelID_1F60 = "";
        ASI_1F14 = "";
        TransType_9C = "";
        TransTypeGroup_1F62 = "";
        AcquirerID_9F01 = "";
        IFDSerial_9F1E = "";
        AppVersionNumber_9F09 = "";
        AdditionalTerminalCapabilities_9F40 = "";
        CVMRequiredLimit_DF8126 = "";
        ReaderContactlessFloorLimit_DF8123 = "";
        ReaderContactlessTransactionLimit_DF8124 = "";
        RemovalTimeout_1F27 = "";
        TerminalActionCodeDefault_1F04 = "";
        TerminalActionCodeDenial_1F05 = "";
        TerminalActionCodeOnline_1F06 = "";
        TerminalCountryCode_9F1A = "";
        TerminalCapabilities_9F33 = "";
        TerminalType_9F35 = "";
        TerminalFloorLimit_9F1B = "";
        TransCurrencyCode_5F2A = "";
        TransCurrencyExponent_5F36 = "";
        ThresholdValueBiasedRandSelection_1F09 = "";
        MaxTargetPercentBiasedRandSelection_1F07 = "";
        TargetPercentBiasedRandSelection_1F08 = "";
        DefaultTDOL_1F03 = "";
        ServiceID_DF16 = "";
        PRMiss_DF47 = "";
        ServiceData_DF45 = "";
        ServiceQualifier_1F4F = "";
        TornTimeLimit_1F52 = "";
        ExtraTags = "";
        NoOndeviceCVMTransactionLimit_DF8124 = "";
    }

    /**
     * Getters return the stored string unchanged. For the four amount fields set through a long
     * overload, that is the 12-digit zero-padded form. For TransTypeGroup_1F62, it is whatever
     * parseTypes produced, not the text passed to the setter.
     */
    public String getAID_9F06() {
        return AID_9F06;
    }

    public String getASI_1F14() {
        return ASI_1F14;
    }

    public String getAcquirerID_9F01() {
        return AcquirerID_9F01;
    }

    public String getAdditionalTerminalCapabilities_9F40() {
        return AdditionalTerminalCapabilities_9F40;
    }

    public String getAppVersionNumber_9F09() {
        return AppVersionNumber_9F09;
    }

    public String getCVMRequiredLimit_DF8126() {
        return CVMRequiredLimit_DF8126;
    }

    public String getDefaultTDOL_1F03() {
        return DefaultTDOL_1F03;
    }

    public String getExtraTags() {
        return ExtraTags;
    }

    public String getIFDSerial_9F1E() {
        return IFDSerial_9F1E;
    }

    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    public String getMaxTargetPercentBiasedRandSelection_1F07() {
        return MaxTargetPercentBiasedRandSelection_1F07;
    }

    public String getNoOndeviceCVMTransactionLimit_DF8124() {
        return NoOndeviceCVMTransactionLimit_DF8124;
    }

    public String getPRMiss_DF47() {
        return PRMiss_DF47;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    public String getReaderContactlessTransactionLimit_DF8124() {
        return ReaderContactlessTransactionLimit_DF8124;
    }

    public String getRemovalTimeout_1F27() {
        return RemovalTimeout_1F27;
    }

    public String getServiceData_DF45() {
        return ServiceData_DF45;
    }

    public String getServiceID_DF16() {
        return ServiceID_DF16;
    }

    public String getServiceQualifier_1F4F() {
        return ServiceQualifier_1F4F;
    }

    public String getTargetPercentBiasedRandSelection_1F08() {
        return TargetPercentBiasedRandSelection_1F08;
    }

    public String getTerminalActionCodeDefault_1F04() {
        return TerminalActionCodeDefault_1F04;
    }

    public String getTerminalActionCodeDenial_1F05() {
        return TerminalActionCodeDenial_1F05;
    }

    public String getTerminalActionCodeOnline_1F06() {
        return TerminalActionCodeOnline_1F06;
    }

    public String getTerminalCapabilities_9F33() {
        return TerminalCapabilities_9F33;
    }

    public String getTerminalCountryCode_9F1A() {
        return TerminalCountryCode_9F1A;
    }

    public String getTerminalFloorLimit_9F1B() {
        return TerminalFloorLimit_9F1B;
    }

    public String getTerminalType_9F35() {
        return TerminalType_9F35;
    }

    public String getThresholdValueBiasedRandSelection_1F09() {
        return ThresholdValueBiasedRandSelection_1F09;
    }

    public String getTornTimeLimit_1F52() {
        return TornTimeLimit_1F52;
    }

    public String getTransCurrencyCode_5F2A() {
        return TransCurrencyCode_5F2A;
    }

    public String getTransCurrencyExponent_5F36() {
        return TransCurrencyExponent_5F36;
    }

    public String getTransTypeGroup_1F62() {
        return TransTypeGroup_1F62;
    }

    public String getTransType_9C() {
        return TransType_9C;
    }

    /**
     * The String setters store the value as given, with no length or hex check, and accept null.
     * toTlvByteArray skips only the exact empty string, so setting "" is how to drop a tag that
     * was configured earlier.
     */
    public void setAID_9F06(String value) {
        this.AID_9F06 = value;
    }

    public void setASI_1F14(String value) {
        this.ASI_1F14 = value;
    }

    public void setAcquirerID_9F01(String value) {
        this.AcquirerID_9F01 = value;
    }

    public void setAdditionalTerminalCapabilities_9F40(String value) {
        this.AdditionalTerminalCapabilities_9F40 = value;
    }

    public void setAppVersionNumber_9F09(String value) {
        this.AppVersionNumber_9F09 = value;
    }

    /**
     * This overload stores the text unpadded. A call with an int or long argument resolves to the
     * long overload further down, which pads to 12 digits.
     */
    public void setCVMRequiredLimit_DF8126(String value) {
        this.CVMRequiredLimit_DF8126 = value;
    }

    public void setDefaultTDOL_1F03(String value) {
        this.DefaultTDOL_1F03 = value;
    }

    public void setExtraTags(String value) {
        this.ExtraTags = value;
    }

    public void setIFDSerial_9F1E(String value) {
        this.IFDSerial_9F1E = value;
    }

    public void setKernelID_1F60(String value) {
        this.KernelID_1F60 = value;
    }

    public void setMaxTargetPercentBiasedRandSelection_1F07(String value) {
        this.MaxTargetPercentBiasedRandSelection_1F07 = value;
    }

    public void setNoOndeviceCVMTransactionLimit_DF8124(String value) {
        this.NoOndeviceCVMTransactionLimit_DF8124 = value;
    }

    public void setPRMiss_DF47(String value) {
        this.PRMiss_DF47 = value;
    }

    public void setReaderContactlessFloorLimit_DF8123(String value) {
        this.ReaderContactlessFloorLimit_DF8123 = value;
    }

    public void setReaderContactlessTransactionLimit_DF8124(String value) {
        this.ReaderContactlessTransactionLimit_DF8124 = value;
    }

    public void setRemovalTimeout_1F27(String value) {
        this.RemovalTimeout_1F27 = value;
    }

    public void setServiceData_DF45(String value) {
        this.ServiceData_DF45 = value;
    }

    public void setServiceID_DF16(String value) {
        this.ServiceID_DF16 = value;
    }

    public void setServiceQualifier_1F4F(String value) {
        this.ServiceQualifier_1F4F = value;
    }

    public void setTargetPercentBiasedRandSelection_1F08(String value) {
        this.TargetPercentBiasedRandSelection_1F08 = value;
    }

    public void setTerminalActionCodeDefault_1F04(String value) {
        this.TerminalActionCodeDefault_1F04 = value;
    }

    public void setTerminalActionCodeDenial_1F05(String value) {
        this.TerminalActionCodeDenial_1F05 = value;
    }

    public void setTerminalActionCodeOnline_1F06(String value) {
        this.TerminalActionCodeOnline_1F06 = value;
    }

    public void setTerminalCapabilities_9F33(String value) {
        this.TerminalCapabilities_9F33 = value;
    }

    public void setTerminalCountryCode_9F1A(String value) {
        this.TerminalCountryCode_9F1A = value;
    }

    public void setTerminalFloorLimit_9F1B(String value) {
        this.TerminalFloorLimit_9F1B = value;
    }

    public void setTerminalType_9F35(String value) {
        this.TerminalType_9F35 = value;
    }

    public void setThresholdValueBiasedRandSelection_1F09(String value) {
        this.ThresholdValueBiasedRandSelection_1F09 = value;
    }

    public void setTornTimeLimit_1F52(String value) {
        this.TornTimeLimit_1F52 = value;
    }

    public void setTransCurrencyCode_5F2A(String value) {
        this.TransCurrencyCode_5F2A = value;
    }

    public void setTransCurrencyExponent_5F36(String value) {
        this.TransCurrencyExponent_5F36 = value;
    }

    /**
     * Unlike the other setters, this one passes the input through BytesUtil.parseTypes with "," as
     * the separator and stores the result. Both the empty check and the hex decoding in
     * toTlvByteArray apply to that converted string, not to the caller's input.
     */
    public void setTransTypeGroup_1F62(String value) {
        this.TransTypeGroup_1F62 = BytesUtil.parseTypes(value, ",");
    }

    public void setTransType_9C(String value) {
        this.TransType_9C = value;
    }

    /**
     * Builds a new TLVList on each call, so repeated calls reread the current field values and
     * never add to an earlier result. Tags go into the list in the fixed order of the checks
     * below, which differs from the field declaration order. Each value passes through
     * hexString2Bytes, so it must be written in hex digits.
     */
    public byte[] toTlvByteArray() {
        TLVList tlvList = new TLVList();

        // An empty string means not configured, and the tag is left out altogether rather than
        // added with zero length.
        if (!"".equals(AID_9F06)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.AID_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(AID_9F06)));
        }

        if (!"".equals(KernelID_1F60)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_KERNAL_ID.getTagBytes(), BytesUtil.hexString2Bytes(KernelID_1F60)));
        }

        // This value was already converted by parseTypes when it was set. A group supplied only
        // through the constructor or left at its default stays "" and is omitted.
        if (!"".equals(TransTypeGroup_1F62)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TRANS_TYPE_BITMAP.getTagBytes(), BytesUtil.hexString2Bytes(TransTypeGroup_1F62)));
        }

        if (!"".equals(ASI_1F14)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR.getTagBytes(), BytesUtil.hexString2Bytes(ASI_1F14)));
        }

        if (!"".equals(TerminalCountryCode_9F1A)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_COUNTRY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(TerminalCountryCode_9F1A)));
        }

        if (!"".equals(TransCurrencyCode_5F2A)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(TransCurrencyCode_5F2A)));
        }

        if (!"".equals(TransCurrencyExponent_5F36)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(TransCurrencyExponent_5F36)));
        }

        if (!"".equals(AcquirerID_9F01)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.ACQUIRER_IDENTIFIER.getTagBytes(), BytesUtil.hexString2Bytes(AcquirerID_9F01)));
        }

        if (!"".equals(AppVersionNumber_9F09)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.APP_VERSION_NUMBER_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(AppVersionNumber_9F09)));
        }

        // The three action-code entries are added in the order denial, default, online,
        // independent of how their fields were declared or set.
        if (!"".equals(TerminalActionCodeDenial_1F05)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL.getTagBytes(), BytesUtil.hexString2Bytes(TerminalActionCodeDenial_1F05)));
        }

        if (!"".equals(TerminalActionCodeDefault_1F04)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT.getTagBytes(), BytesUtil.hexString2Bytes(TerminalActionCodeDefault_1F04)));
        }

        if (!"".equals(TerminalActionCodeOnline_1F06)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(TerminalActionCodeOnline_1F06)));
        }

        if (!"".equals(TerminalCapabilities_9F33)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(TerminalCapabilities_9F33)));
        }


        // The default TDOL and the three biased-random-selection values are each optional. Any
        // subset can be configured, and only the non-empty ones appear.
        if (!"".equals(DefaultTDOL_1F03)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_DEFAULT_TRANSACTION_CERTIFICATE_DATA_OBJECT_LIST.getTagBytes(), BytesUtil.hexString2Bytes(DefaultTDOL_1F03)));
        }

        if (!"".equals(MaxTargetPercentBiasedRandSelection_1F07)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_MAXIMUM_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(MaxTargetPercentBiasedRandSelection_1F07)));
        }

        if (!"".equals(TargetPercentBiasedRandSelection_1F08)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(TargetPercentBiasedRandSelection_1F08)));
        }

        if (!"".equals(ThresholdValueBiasedRandSelection_1F09)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_THRESHOLD_VALUE_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(ThresholdValueBiasedRandSelection_1F09)));
        }

        // This DF8124 entry comes from NoOndeviceCVMTransactionLimit_DF8124 under
        // READER_CL_TRANSACTION_LIMIT_NO_CMV. ReaderContactlessTransactionLimit_DF8124 is a
        // separate string that this method does not read, so setting only that one adds no entry
        // here.
        if (!"".equals(NoOndeviceCVMTransactionLimit_DF8124)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV.getTagBytes(), BytesUtil.hexString2Bytes(NoOndeviceCVMTransactionLimit_DF8124)));
        }

        // Amount fields set through a long overload arrive here as 12 digits. For example, a floor
        // limit of 2500 is stored as "000000002500" and hex-decoded from that text.
        if (!"".equals(ReaderContactlessFloorLimit_DF8123)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(ReaderContactlessFloorLimit_DF8123)));
        }

        // A limit set to 0 through the long overload becomes "000000000000", which is not empty,
        // so the tag is still added, carrying a zero amount.
        if (!"".equals(TerminalFloorLimit_9F1B)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(TerminalFloorLimit_9F1B)));
        }

        if (!"".equals(CVMRequiredLimit_DF8126)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.READER_CMV_REQUIRED_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(CVMRequiredLimit_DF8126)));
        }

        // The last four checks add the scheme-specific entries, PRMiss, service ID, service
        // qualifier and service data. Each is skipped when empty, so a bean with no service
        // settings serialises without them.
        if (!"".equals(PRMiss_DF47)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_PRMISS.getTagBytes(), BytesUtil.hexString2Bytes(PRMiss_DF47)));
        }

        if (!"".equals(ServiceID_DF16)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_SERVICE_ID.getTagBytes(), BytesUtil.hexString2Bytes(ServiceID_DF16)));
        }

        if (!"".equals(ServiceQualifier_1F4F)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_RUPAY_SERVICE_QUALIFIER.getTagBytes(), BytesUtil.hexString2Bytes(ServiceQualifier_1F4F)));
        }

        if (!"".equals(ServiceData_DF45)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TAG_RUPAY_SERVICE_DATA.getTagBytes(), BytesUtil.hexString2Bytes(ServiceData_DF45)));
        }


        // Logs the whole list at error level under the tag "FTSDK" on every call, so each
        // configured value, AID included, is written to the device log.
        Log.e("FTSDK", "Amex azTrans " + tlvList.toString());

        // The result is whatever TLVList.toBinary produces for the entries added above. With no
        // fields set, that is the binary form of an empty list.
        return tlvList.toBinary();
    }

    /**
     * Stores the amount left-padded with zeroes to 12 digits; longer values are ignored.
     */
    public void setCVMRequiredLimit_DF8126(long value) {
        // Converts the amount to decimal text, for example 1000 becomes "1000" with length 4.
        String sTmp = String.valueOf(value);
        // Amounts of 13 or more digits, that is 1000000000000 and above, return without storing
        // anything. The field keeps its previous value and the caller gets no signal.
        if (sTmp.length() > 12) {
            return;
        }

        // The pad count is 12 minus the digit count. For "1000" it is 8, and a 12-digit value gets
        // no padding.
        int iLen = 12 - sTmp.length();

        String zeroes = "";
        for (int x = 0; x < iLen; x++) {
            zeroes += "0";
        }

        // Prepends the zeroes, so 1000 is stored as "000000001000", always exactly 12 characters
        // for accepted values.
        sTmp = zeroes + sTmp;
        CVMRequiredLimit_DF8126 = sTmp;
    }

    /**
     * Uses the same 12-digit padding and over-length rule as the CVM limit above. For example,
     * 150000 is stored as "000000150000".
     */
    public void setReaderContactlessFloorLimit_DF8123(long value) {
        String sTmp = String.valueOf(value);
        if (sTmp.length() > 12) {
            return;
        }

        int iLen = 12 - sTmp.length();

        String zeroes = "";
        for (int x = 0; x < iLen; x++) {
            zeroes += "0";
        }

        sTmp = zeroes + sTmp;
        ReaderContactlessFloorLimit_DF8123 = sTmp;
    }

    /**
     * Pads the same way but writes ReaderContactlessTransactionLimit_DF8124, which is not the
     * field toTlvByteArray reads for its DF8124 entry.
     */
    public void setReaderContactlessTransactionLimit_DF8124(long value) {
        String sTmp = String.valueOf(value);
        if (sTmp.length() > 12) {
            return;
        }

        int iLen = 12 - sTmp.length();

        String zeroes = "";
        for (int x = 0; x < iLen; x++) {
            zeroes += "0";
        }

        sTmp = zeroes + sTmp;
        ReaderContactlessTransactionLimit_DF8124 = sTmp;
    }

    /**
     * Pads the same way into TerminalFloorLimit_9F1B. For example, 999999999999 is the largest
     * value accepted, and it is stored unchanged at 12 digits.
     */
    public void setTerminalFloorLimit_9F1B(long value) {
        String sTmp = String.valueOf(value);
        if (sTmp.length() > 12) {
            return;
        }

        int iLen = 12 - sTmp.length();

        String zeroes = "";
        for (int x = 0; x < iLen; x++) {
            zeroes += "0";
        }

        sTmp = zeroes + sTmp;
        TerminalFloorLimit_9F1B = sTmp;
    }

    /**
     * this() runs first, as Java requires, and resets every field to "". The AID assignment after
     * it then overrides that default, so the order of these two lines matters. A null aid is
     * stored as given.
     */
    public CRupayBean(String aid) {
        this();
        this.AID_9F06 = aid;
    }

}
