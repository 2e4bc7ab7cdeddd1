/*
 * Holds one set of contactless card parameters as hex text and packs them into a single binary TLV
 * buffer. Each field is named after the tag it is sent under. Callers fill the bean through its
 * setters, either with ready hex strings or, for the four amount limits, with a long that is
 * zero-padded to twelve digits, and then call toTlvByteArray. That method walks a fixed sequence
 * of fields and skips any still equal to the empty default. It turns each remaining value into
 * bytes, appends a TLV under the matching PaymentTags entry and returns the encoded list. The bean
 * is Serializable and keeps no state beyond its string fields.
 */
package com.garnerex.aeps.feature.microatm.acpl.params;

import android.util.Log;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tag.PaymentTags;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.io.Serializable;

/**
 * Every field starts as the empty string, which toTlvByteArray reads as "not set", so a freshly
 * built bean adds no TLV entries until setters give fields non-empty values.
 */
public class CVisaBean implements Serializable {

    /**
     * Leaves every field at its empty default; nothing is emitted until setters are called.
     */
    public CVisaBean() {
        super();
    }

    /**
     * Sets only the application identifier and leaves every other field empty, so toTlvByteArray
     * emits just that one entry when aid is non-empty.
     */
    public CVisaBean(String aid) {
        AID_9F06 = aid;
    }

    public String getAID_9F06() {
        return AID_9F06;
    }

    /**
     * Field values are kept as hex text, except the merchant name, and the empty string is the
     * unset marker, so clearing a field means setting it back to "".
     */
    protected String AID_9F06 = "";

    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    protected String KernelID_1F60 = "";

    public String getTransTypeGroup_1F62() {
        return TransTypeGroup_1F62;
    }

    protected String TransTypeGroup_1F62 = "";

    public String getASI_1F14() {
        return ASI_1F14;
    }

    protected String ASI_1F14 = "";

    public String getTransType_9C() {
        return TransType_9C;
    }

    protected String TransType_9C = "";

    public String getMerchantCategoryCode_9F15() {
        return MerchantCategoryCode_9F15;
    }

    protected String MerchantCategoryCode_9F15 = "";

    public String getTerminalActionCodeDefault_1F04() {
        return TerminalActionCodeDefault_1F04;
    }

    protected String TerminalActionCodeDefault_1F04 = "";

    public String getTerminalActionCodeDenial_1F05() {
        return TerminalActionCodeDenial_1F05;
    }

    protected String TerminalActionCodeDenial_1F05 = "";

    public String getMerchantID_9F16() {
        return MerchantID_9F16;
    }

    protected String MerchantID_9F16 = "";

    public String getTerminalCapabilities_9F33() {
        return TerminalCapabilities_9F33;
    }

    protected String TerminalCapabilities_9F33 = "";

    public String getTerminalID_9F1C() {
        return TerminalID_9F1C;
    }

    protected String TerminalID_9F1C = "";

    public String getAppVersionNumber_9F09() {
        return AppVersionNumber_9F09;
    }

    protected String AppVersionNumber_9F09 = "";

    public String getAdditionalTerminalCapabilities_9F40() {
        return AdditionalTerminalCapabilities_9F40;
    }

    protected String AdditionalTerminalCapabilities_9F40 = "";

    public String getTerminalActionCodeOnline_1F06() {
        return TerminalActionCodeOnline_1F06;
    }

    protected String TerminalActionCodeOnline_1F06 = "";

    public String getStatusCheck_1F32() {
        return StatusCheck_1F32;
    }

    protected String StatusCheck_1F32 = "";

    public String getZeroAmountAllowed_1F33() {
        return ZeroAmountAllowed_1F33;
    }

    protected String ZeroAmountAllowed_1F33 = "";

    public String getOnlineOptionOnZeroAmount_1F34() {
        return OnlineOptionOnZeroAmount_1F34;
    }

    protected String OnlineOptionOnZeroAmount_1F34 = "";

    public String getTerminalTransactionQualifier_9F66() {
        return TerminalTransactionQualifier_9F66;
    }

    protected String TerminalTransactionQualifier_9F66 = "";

    public String getTransCurrencyCode_5F2A() {
        return TransCurrencyCode_5F2A;
    }

    protected String TransCurrencyCode_5F2A = "";

    public String getTransCurrencyExponent_5F36() {
        return TransCurrencyExponent_5F36;
    }

    protected String TransCurrencyExponent_5F36 = "";

    public String getAcquirerID_9F01() {
        return AcquirerID_9F01;
    }

    protected String AcquirerID_9F01 = "";

    public String getIFDSerial_9F1E() {
        return IFDSerial_9F1E;
    }

    protected String IFDSerial_9F1E = "";

    public String getTerminalType_9F35() {
        return TerminalType_9F35;
    }

    protected String TerminalType_9F35 = "";

    public String getTerminalFloorLimit_9F1B() {
        return TerminalFloorLimit_9F1B;
    }

    protected String TerminalFloorLimit_9F1B = "";

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    protected String ReaderContactlessFloorLimit_DF8123 = "";

    public String getCVMRequiredLimit_DF8126() {
        return CVMRequiredLimit_DF8126;
    }

    protected String CVMRequiredLimit_DF8126 = "";

    public String getNoOndeviceCVMTransactionLimit_DF8124() {
        return NoOndeviceCVMTransactionLimit_DF8124;
    }

    protected String NoOndeviceCVMTransactionLimit_DF8124 = "";

    public String getExtendedSelectionSupportFlag_1F38() {
        return ExtendedSelectionSupportFlag_1F38;
    }

    protected String ExtendedSelectionSupportFlag_1F38 = "";

    public String getTerminalCountryCode_9F1A() {
        return TerminalCountryCode_9F1A;
    }

    protected String TerminalCountryCode_9F1A = "";

    public String getMerchantNameLocation_9F4E() {
        return MerchantNameLocation_9F4E;
    }

    protected String MerchantNameLocation_9F4E = "";

    public String getExtraTags() {
        return ExtraTags;
    }

    protected String ExtraTags = "";

    /**
     * The String setters store the argument unchanged, with no validation, trimming or padding.
     * The caller must already supply the exact hex text to be encoded, and passing "" removes that
     * entry from the output.
     */
    public void setAID_9F06(String AID) {
        AID_9F06 = AID;
    }

    public void setASI_1F14(String ASI) {
        ASI_1F14 = ASI;
    }

    public void setAcquirerID_9F01(String acquirerID) {
        AcquirerID_9F01 = acquirerID;
    }

    public void setAdditionalTerminalCapabilities_9F40(String additionalTerminalCapabilities) {
        AdditionalTerminalCapabilities_9F40 = additionalTerminalCapabilities;
    }

    public void setAppVersionNumber_9F09(String appVersionNumber) {
        AppVersionNumber_9F09 = appVersionNumber;
    }

    /**
     * Unlike setmCVMRequiredLimit_DF8126, this stores the text as given, so a value such as "5000"
     * is not widened to twelve digits here.
     */
    public void setCVMRequiredLimit_DF8126(String CVMRequiredLimit) {
        CVMRequiredLimit_DF8126 = CVMRequiredLimit;
    }

    public void setExtendedSelectionSupportFlag_1F38(String extendedSelectionSupportFlag) {
        ExtendedSelectionSupportFlag_1F38 = extendedSelectionSupportFlag;
    }

    public void setIFDSerial_9F1E(String IFDSerial) {
        IFDSerial_9F1E = IFDSerial;
    }

    public void setKernelID_1F60(String kernelID) {
        KernelID_1F60 = kernelID;
    }

    public void setMerchantCategoryCode_9F15(String merchantCategoryCode) {
        MerchantCategoryCode_9F15 = merchantCategoryCode;
    }

    public void setMerchantID_9F16(String merchantID) {
        MerchantID_9F16 = merchantID;
    }

    public void setMerchantNameLocation_9F4E(String merchantNameLocation) {
        MerchantNameLocation_9F4E = merchantNameLocation;
    }

    public void setNoOndeviceCVMTransactionLimit_DF8124(String noOndeviceCVMTransactionLimit) {
        NoOndeviceCVMTransactionLimit_DF8124 = noOndeviceCVMTransactionLimit;
    }

    public void setOnlineOptionOnZeroAmount_1F34(String onlineOptionOnZeroAmount) {
        OnlineOptionOnZeroAmount_1F34 = onlineOptionOnZeroAmount;
    }

    public void setReaderContactlessFloorLimit_DF8123(String readerContactlessFloorLimit) {
        ReaderContactlessFloorLimit_DF8123 = readerContactlessFloorLimit;
    }

    public void setStatusCheck_1F32(String statusCheck) {
        StatusCheck_1F32 = statusCheck;
    }

    public void setTerminalActionCodeDefault_1F04(String terminalActionCodeDefault) {
        TerminalActionCodeDefault_1F04 = terminalActionCodeDefault;
    }

    public void setTerminalActionCodeDenial_1F05(String terminalActionCodeDenial) {
        TerminalActionCodeDenial_1F05 = terminalActionCodeDenial;
    }

    public void setTerminalActionCodeOnline_1F06(String terminalActionCodeOnline) {
        TerminalActionCodeOnline_1F06 = terminalActionCodeOnline;
    }

    public void setTerminalCapabilities_9F33(String terminalCapabilities) {
        TerminalCapabilities_9F33 = terminalCapabilities;
    }

    public void setTerminalCountryCode_9F1A(String terminalCountryCode) {
        TerminalCountryCode_9F1A = terminalCountryCode;
    }

    public void setTerminalFloorLimit_9F1B(String terminalFloorLimit) {
        TerminalFloorLimit_9F1B = terminalFloorLimit;
    }

    public void setTerminalID_9F1C(String terminalID) {
        TerminalID_9F1C = terminalID;
    }

    public void setTerminalTransactionQualifier_9F66(String terminalTransactionQualifier) {
        TerminalTransactionQualifier_9F66 = terminalTransactionQualifier;
    }

    public void setTerminalType_9F35(String terminalType) {
        TerminalType_9F35 = terminalType;
    }

    public void setTransCurrencyCode_5F2A(String transCurrencyCode) {
        TransCurrencyCode_5F2A = transCurrencyCode;
    }

    public void setTransCurrencyExponent_5F36(String transCurrencyExponent) {
        TransCurrencyExponent_5F36 = transCurrencyExponent;
    }

    public void setTransTypeGroup_1F62(String transTypeGroup) {
        TransTypeGroup_1F62 = transTypeGroup;
    }

    public void setTransType_9C(String transType) {
        TransType_9C = transType;
    }

    public void setZeroAmountAllowed_1F33(String zeroAmountAllowed) {
        ZeroAmountAllowed_1F33 = zeroAmountAllowed;
    }

    /**
     * Formats the limit as a twelve-character decimal string left-padded with zeros: 5000 becomes
     * "000000005000", eight zeros plus four digits. A value whose decimal text is longer than
     * twelve characters is ignored, and the field keeps its previous content with no error
     * reported.
     */
    public void setmCVMRequiredLimit_DF8126(long CVMRequiredLimit_DF8126) {
        String limitText = String.valueOf(CVMRequiredLimit_DF8126);
        int length = limitText.length();
        String zeros = "";
        // A long can have up to nineteen digits, twenty characters with a minus sign, so this
        // guard is what keeps the stored text at twelve characters.
        if (length > 12)
            return;
        else {

            // Adds 12 - length zeros one at a time; for 5000 the length is 4, so the loop runs
            // eight times.
            for (int i = 0; i < 12 - length; i++) {
                zeros = zeros + "0";
            }

            limitText = zeros + limitText;
        }
        // Only reached when the value fit, so the stored text is exactly twelve characters long.
        this.CVMRequiredLimit_DF8126 = limitText;

    }

    /**
     * Same twelve-digit zero padding and over-length rule as setmCVMRequiredLimit_DF8126; 100000
     * has six digits, gets six zeros and is stored as "000000100000".
     */
    public void setmNoOndeviceCVMTransactionLimit_DF8124(long noOndeviceCVMTransactionLimit_DF8124) {
        String limitText = String.valueOf(noOndeviceCVMTransactionLimit_DF8124);
        int length = limitText.length();
        String zeros = "";
        if (length > 12)
            return;
        else {

            for (int i = 0; i < 12 - length; i++) {
                zeros = zeros + "0";
            }

            limitText = zeros + limitText;
        }
        this.NoOndeviceCVMTransactionLimit_DF8124 = limitText;
    }

    /**
     * Same padding rule again. 0 becomes eleven zeros followed by "0", twelve zeros in all, which
     * is non-empty and so is still emitted by toTlvByteArray rather than skipped.
     */
    public void setmReaderContactlessFloorLimit_DF8123(long readerContactlessFloorLimit_DF8123) {
        String limitText = String.valueOf(readerContactlessFloorLimit_DF8123);
        int length = limitText.length();
        String zeros = "";
        if (length > 12)
            return;
        else {

            for (int i = 0; i < 12 - length; i++) {
                zeros = zeros + "0";
            }

            limitText = zeros + limitText;
        }

        this.ReaderContactlessFloorLimit_DF8123 = limitText;
    }

    /**
     * Passes the comma-separated list to BytesUtil.parseTypes and stores whatever text it returns.
     * toTlvByteArray later hex-decodes that result, so parseTypes must yield hex text, and an
     * empty result drops the entry.
     */
    public void setmTransTypeGroup_1F62(String transTypeGroup) {
        TransTypeGroup_1F62 = BytesUtil.parseTypes(transTypeGroup, ",");
    }

    public void setExtraTags(String extraTags) {
        ExtraTags = extraTags;
    }

    /**
     * Builds the TLV list in the fixed order of the checks below, not in field declaration order,
     * so moving a block changes the byte layout of the output. Each non-empty field except the
     * merchant name goes through BytesUtil.hexString2Bytes, so its text must be hex. Each call
     * builds a fresh list and does not modify the bean.
     */
    public byte[] toTlvByteArray() {
        TLVList mTlv = new TLVList();

        // Only the exact empty string is skipped; "".equals(null) is false, so a field set to null
        // is not treated as unset and is passed on to the converter.
        if (!"".equals(AID_9F06)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.AID_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(this.AID_9F06)));
        }

        if (!"".equals(KernelID_1F60)) {

            mTlv.addTLV(TLV.fromData(
                    PaymentTags.FT_KERNAL_ID.getTagBytes(),
                    BytesUtil.hexString2Bytes(KernelID_1F60)));
        }

        // The value here is whatever setTransTypeGroup_1F62 or setmTransTypeGroup_1F62 stored
        // last; both write the same field.
        if (!"".equals(TransTypeGroup_1F62)) {

            mTlv.addTLV(TLV.fromData(
                    PaymentTags.FT_TRANS_TYPE_BITMAP.getTagBytes(),
                    BytesUtil.hexString2Bytes(TransTypeGroup_1F62)));
        }



        if (!"".equals(ASI_1F14)) {
            mTlv.addTLV(TLV.fromData(
                    PaymentTags.FT_APPLICATION_SELECTION_INDICATOR.getTagBytes(),
                    BytesUtil.hexString2Bytes(ASI_1F14))
            );
        }

        if (!"".equals(TransType_9C)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TRANSACTION_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(TransType_9C)));
        }

        if (!"".equals(MerchantCategoryCode_9F15)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.MERCHANT_CATEGORY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(MerchantCategoryCode_9F15)));
        }

        if (!"".equals(TerminalActionCodeDefault_1F04)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT.getTagBytes(), BytesUtil.hexString2Bytes(TerminalActionCodeDefault_1F04)));
        }

        if (!"".equals(TerminalActionCodeDenial_1F05)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL.getTagBytes(), BytesUtil.hexString2Bytes(TerminalActionCodeDenial_1F05)));
        }

        if (!"".equals(TerminalActionCodeOnline_1F06)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(TerminalActionCodeOnline_1F06)));
        }

        if (!"".equals(AcquirerID_9F01)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.ACQUIRER_IDENTIFIER.getTagBytes(), BytesUtil.hexString2Bytes(AcquirerID_9F01)));
        }

        if (!"".equals(TerminalCountryCode_9F1A)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TERMINAL_COUNTRY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(TerminalCountryCode_9F1A)));
        }
        if (!"".equals(AdditionalTerminalCapabilities_9F40)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(AdditionalTerminalCapabilities_9F40)));
        }

        if (!"".equals(MerchantID_9F16)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.MERCHANT_IDENTIFIER.getTagBytes(), BytesUtil.hexString2Bytes(MerchantID_9F16)));
        }

        // Merchant name/location is sent as raw text bytes, not hex
        if (!"".equals(MerchantNameLocation_9F4E)) {
            // String.getBytes() with no argument uses the platform default charset, which on
            // Android is UTF-8, so non-ASCII characters in the name take more than one byte each.
            mTlv.addTLV(TLV.fromData(PaymentTags.MERCHANT_NAME_AND_LOCATION.getTagBytes(), MerchantNameLocation_9F4E.getBytes()));
        }
        if (!"".equals(TerminalCapabilities_9F33)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(TerminalCapabilities_9F33)));
        }

        if (!"".equals(TerminalID_9F1C)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TERMINAL_IDENTIFICATION.getTagBytes(), BytesUtil.hexString2Bytes(TerminalID_9F1C)));
        }

        if (!"".equals(TerminalType_9F35)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TERMINAL_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(TerminalType_9F35)));
        }

        if (!"".equals(TransCurrencyCode_5F2A)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(TransCurrencyCode_5F2A)));
        }

        if (!"".equals(TransCurrencyExponent_5F36)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(TransCurrencyExponent_5F36)));
        }

        if (!"".equals(AppVersionNumber_9F09)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.APP_VERSION_NUMBER_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(AppVersionNumber_9F09)));

        }

        // The limit fields reach this point either as twelve-digit text from the long setters or
        // as whatever the String setters stored. Both are decoded the same way, so a short string
        // set directly produces a shorter value than the padded form.
        if (!"".equals(CVMRequiredLimit_DF8126)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.READER_CMV_REQUIRED_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(CVMRequiredLimit_DF8126)));
        }

        if (!"".equals(ReaderContactlessFloorLimit_DF8123)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(ReaderContactlessFloorLimit_DF8123)));
        }

        if (!"".equals(NoOndeviceCVMTransactionLimit_DF8124)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV.getTagBytes(), BytesUtil.hexString2Bytes(NoOndeviceCVMTransactionLimit_DF8124)));
        }

        if (!"".equals(TerminalTransactionQualifier_9F66)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.TERMINAL_TRANSACTION_QUALIFIERS.getTagBytes(), BytesUtil.hexString2Bytes(TerminalTransactionQualifier_9F66)));
        }

        if (!"".equals(OnlineOptionOnZeroAmount_1F34)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.FT_ONLINE_OPTION_ON_ZERO_AMOUNT.getTagBytes(), BytesUtil.hexString2Bytes(OnlineOptionOnZeroAmount_1F34)));

        }

        if (!"".equals(ZeroAmountAllowed_1F33)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.FT_ZERO_AMOUNT_ALLOWED.getTagBytes(), BytesUtil.hexString2Bytes(ZeroAmountAllowed_1F33)));

        }

        if (!"".equals(StatusCheck_1F32)) {
            mTlv.addTLV(TLV.fromData(PaymentTags.FT_STATUS_CHECK_SUPPORT.getTagBytes(), BytesUtil.hexString2Bytes(StatusCheck_1F32)));

        }

        // Logs the whole list, including merchant and terminal identifiers, at error level under
        // the "FTSDK" tag on every call, before the list is encoded.
        Log.e("FTSDK","Visa azTrans "+mTlv.toString());
        // toBinary encodes the list built above, and the bean keeps no reference to the list after
        // returning.
        return mTlv.toBinary();
    }

    /**
     * Long overload of the terminal floor limit setter, using the same twelve-digit zero padding
     * as the other limit setters. 1000000000000 has thirteen digits and is silently ignored, while
     * 999999999999 has exactly twelve and is stored unchanged with no padding.
     */
    public void setTerminalFloorLimit_9F1B(long terminalFloorLimit_9F1B) {
        String limitText = String.valueOf(terminalFloorLimit_9F1B);
        int length = limitText.length();
        String zeros = "";
        if (length > 12)
            return;
        else {

            for (int i = 0; i < 12 - length; i++) {
                zeros = zeros + "0";
            }

            limitText = zeros + limitText;
        }

        this.TerminalFloorLimit_9F1B = limitText;
    }
}
