/*
 * Holds one set of contactless kernel parameters as strings, each field named after the EMV tag it
 * is written under. The object is filled through its constructors and setters, then turned into a
 * single TLV byte stream by toTlvByteArray. Every field starts as "", and any field still empty at
 * encoding time is left out of the output. Three limit fields also have long-based setters that
 * zero-pad the amount to twelve digits before storing it. TransTypeGroup_1F62 differs from the
 * rest: its setter stores the output of BytesUtil.parseTypes rather than the text it was given.
 */
package com.garnerex.aeps.feature.microatm.acpl.params;

import android.util.Log;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tag.PaymentTags;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.io.Serializable;

public class CAmexBean implements Serializable {
    /**
     * The only field initialised at its declaration; neither constructor assigns it, so it still
     * starts as "". Its setter stores a value already converted by BytesUtil.parseTypes.
     */
    protected String TransTypeGroup_1F62="";
    protected String TerminalFloorLimit_9F1B;
    /**
     * Like most fields here, this is expected to hold text that BytesUtil.hexString2Bytes can
     * convert, because toTlvByteArray passes it straight to that call.
     */
    protected String MerchantNameLocation_9F4E;
    protected String ASI_1F14;
    protected String MerchantCategoryCode_9F15;
    protected String KernelID_1F60;
    protected String AID_9F06;
    protected String TransType_9C;
    protected String AppVersionNumber_9F09;
    protected String AdditionalTerminalCapabilities_9F40;
    protected String CanConnectIssuer_1F40;
    protected String ContactlessReaderCapabilities_9F6D;
    protected String EnhancedContactlessReaderCapabilities_9F6E;
    protected String ReaderContactlessFloorLimit_DF8123;
    protected String NoOndeviceCVMTransactionLimit_DF8124;
    protected String CVMRequiredLimit_DF8126;
    protected String KernelConfiguration_DF811B;
    protected String TerminalTransactionQualifier_9F66;
    protected String TerminalActionCodeDefault_1F04;
    protected String TerminalActionCodeDenial_1F05;
    protected String TerminalActionCodeOnline_1F06;
    protected String TerminalCapabilities_9F33;
    protected String TerminalType_9F35;
    protected String TransCurrencyCode_5F2A;
    protected String TerminalCountryCode_9F1A;
    protected String TransCurrencyExponent_5F36;
    /**
     * Set to "" by both constructors like the other fields, and only reachable through its getter
     * and setter.
     */
    protected String ExtraTags;

    /**
     * Sets every field except TransTypeGroup_1F62 to "", so a freshly built bean yields no TLV
     * entries until setters fill it.
     */
    public CAmexBean() {
        this.AID_9F06 = "";
        this.KernelID_1F60 = "";
        this.ASI_1F14 = "";
        this.TransType_9C = "";
        this.AppVersionNumber_9F09 = "";
        this.AdditionalTerminalCapabilities_9F40 = "";
        this.ContactlessReaderCapabilities_9F6D = "";
        this.CanConnectIssuer_1F40 = "";
        this.EnhancedContactlessReaderCapabilities_9F6E = "";
        this.CVMRequiredLimit_DF8126 = "";
        this.ReaderContactlessFloorLimit_DF8123 = "";
        this.TerminalActionCodeDefault_1F04 = "";
        this.TerminalActionCodeDenial_1F05 = "";
        this.TerminalActionCodeOnline_1F06 = "";
        this.TerminalCountryCode_9F1A = "";
        this.TerminalCapabilities_9F33 = "";
        this.TerminalType_9F35 = "";
        this.TerminalFloorLimit_9F1B = "";
        this.TransCurrencyCode_5F2A = "";
        this.TransCurrencyExponent_5F36 = "";
        this.ExtraTags = "";
        this.KernelConfiguration_DF811B = "";
        this.MerchantCategoryCode_9F15 = "";
        this.MerchantNameLocation_9F4E = "";
        this.NoOndeviceCVMTransactionLimit_DF8124 = "";
        this.TerminalTransactionQualifier_9F66 = "";
    }

    /**
     * Same as the no-argument constructor except for the AID. The argument is stored as given, so
     * passing "" gives the same empty starting state.
     */
    public CAmexBean(String AID_9F06) {
        this.KernelID_1F60 = "";
        this.ASI_1F14 = "";
        this.TransType_9C = "";
        this.AppVersionNumber_9F09 = "";
        this.AdditionalTerminalCapabilities_9F40 = "";
        this.ContactlessReaderCapabilities_9F6D = "";
        this.CanConnectIssuer_1F40 = "";
        this.EnhancedContactlessReaderCapabilities_9F6E = "";
        this.CVMRequiredLimit_DF8126 = "";
        this.ReaderContactlessFloorLimit_DF8123 = "";
        this.TerminalActionCodeDefault_1F04 = "";
        this.TerminalActionCodeDenial_1F05 = "";
        this.TerminalActionCodeOnline_1F06 = "";
        this.TerminalCountryCode_9F1A = "";
        this.TerminalCapabilities_9F33 = "";
        this.TerminalType_9F35 = "";
        this.TerminalFloorLimit_9F1B = "";
        this.TransCurrencyCode_5F2A = "";
        this.TransCurrencyExponent_5F36 = "";
        this.ExtraTags = "";
        this.KernelConfiguration_DF811B = "";
        this.MerchantCategoryCode_9F15 = "";
        this.MerchantNameLocation_9F4E = "";
        this.NoOndeviceCVMTransactionLimit_DF8124 = "";
        this.TerminalTransactionQualifier_9F66 = "";
        this.AID_9F06 = AID_9F06;
    }

    public String getAID_9F06() {
        return AID_9F06;
    }

    public String getASI_1F14() {
        return ASI_1F14;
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

    public String getCanConnectIssuer_1F40() {
        return CanConnectIssuer_1F40;
    }

    public String getContactlessReaderCapabilities_9F6D() {
        return ContactlessReaderCapabilities_9F6D;
    }

    public String getEnhancedContactlessReaderCapabilities_9F6E() {
        return EnhancedContactlessReaderCapabilities_9F6E;
    }

    public String getExtraTags() {
        return ExtraTags;
    }

    public String getKernelConfiguration_DF811B() {
        return KernelConfiguration_DF811B;
    }

    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    public String getMerchantCategoryCode_9F15() {
        return MerchantCategoryCode_9F15;
    }

    public String getMerchantNameLocation_9F4E() {
        return MerchantNameLocation_9F4E;
    }

    public String getNoOndeviceCVMTransactionLimit_DF8124() {
        return NoOndeviceCVMTransactionLimit_DF8124;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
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

    public String getTerminalTransactionQualifier_9F66() {
        return TerminalTransactionQualifier_9F66;
    }

    public String getTerminalType_9F35() {
        return TerminalType_9F35;
    }

    public String getTransCurrencyCode_5F2A() {
        return TransCurrencyCode_5F2A;
    }

    public String getTransCurrencyExponent_5F36() {
        return TransCurrencyExponent_5F36;
    }

    /**
     * Returns the value produced by BytesUtil.parseTypes in the setter, not the comma-separated
     * text that was passed in.
     */
    public String getTransTypeGroup_1F62() {
        return TransTypeGroup_1F62;
    }

    public String getTransType_9C() {
        return TransType_9C;
    }

    public void setAID_9F06(String AID_9F06) {
        this.AID_9F06 = AID_9F06;
    }

    public void setASI_1F14(String ASI_1F14) {
        this.ASI_1F14 = ASI_1F14;
    }

    public void setAdditionalTerminalCapabilities_9F40(String AdditionalTerminalCapabilities_9F40) {
        this.AdditionalTerminalCapabilities_9F40 = AdditionalTerminalCapabilities_9F40;
    }

    public void setAppVersionNumber_9F09(String AppVersionNumber_9F09) {
        this.AppVersionNumber_9F09 = AppVersionNumber_9F09;
    }

    /**
     * Stores the text exactly as given, with no padding or length check, unlike the long overload
     * below.
     */
    public void setCVMRequiredLimit_DF8126(String CVMRequiredLimit_DF8126) {
        this.CVMRequiredLimit_DF8126 = CVMRequiredLimit_DF8126;
    }

    // Left-pads the amount with zeros to 12 digits; longer values are ignored.
    public void setCVMRequiredLimit_DF8126(long cvmNumeric) {
        // Worked example: 5000 becomes "5000", four characters long, so eight zeros are prepended
        // to give "000000005000".
        String value = String.valueOf(cvmNumeric);
        // If the value is rejected here, the earlier field value stays as it was; no exception is
        // thrown and no error is logged.
        if (value.length() > 12)
            return;
        // For a value of exactly twelve digits the count is zero, the loop below does not run, and
        // the digits are stored unchanged.
        int length = 12 - value.length();
        String zeros = "";
        while (length != 0) {
            zeros = zeros + "0";
            length--;
        }
        // On success the stored string always has exactly twelve characters.
        this.CVMRequiredLimit_DF8126 = zeros + value;
    }

    public void setCanConnectIssuer_1F40(String CanConnectIssuer_1F40) {
        this.CanConnectIssuer_1F40 = CanConnectIssuer_1F40;
    }

    public void setContactlessReaderCapabilities_9F6D(String ContactlessReaderCapabilities_9F6D) {
        this.ContactlessReaderCapabilities_9F6D = ContactlessReaderCapabilities_9F6D;
    }

    public void setEnhancedContactlessReaderCapabilities_9F6E(String EnhancedContactlessReaderCapabilities_9F6E) {
        this.EnhancedContactlessReaderCapabilities_9F6E = EnhancedContactlessReaderCapabilities_9F6E;
    }

    public void setExtraTags(String ExtraTags) {
        this.ExtraTags = ExtraTags;
    }

    public void setKernelConfiguration_DF811B(String KernelConfiguration_DF811B) {
        this.KernelConfiguration_DF811B = KernelConfiguration_DF811B;
    }

    public void setKernelID_1F60(String KernelID_1F60) {
        this.KernelID_1F60 = KernelID_1F60;
    }

    public void setMerchantCategoryCode_9F15(String MerchantCategoryCode_9F15) {
        this.MerchantCategoryCode_9F15 = MerchantCategoryCode_9F15;
    }

    public void setMerchantNameLocation_9F4E(String MerchantNameLocation_9F4E) {
        this.MerchantNameLocation_9F4E = MerchantNameLocation_9F4E;
    }

    public void setNoOndeviceCVMTransactionLimit_DF8124(String NoOndeviceCVMTransactionLimit) {
        this.NoOndeviceCVMTransactionLimit_DF8124 = NoOndeviceCVMTransactionLimit;
    }

    /**
     * Stores the text as given, without the twelve-character padding that the long overload
     * applies.
     */
    public void setReaderContactlessFloorLimit_DF8123(String ReaderContactlessFloorLimit_DF8123) {
        this.ReaderContactlessFloorLimit_DF8123 = ReaderContactlessFloorLimit_DF8123;
    }

    // Left-pads the amount with zeros to 12 digits; longer values are ignored.
    public void setReaderContactlessFloorLimit_DF8123(long floorNumeric) {
        // Worked example: 0 becomes "0", so eleven zeros are prepended to give "000000000000".
        String value = String.valueOf(floorNumeric);
        if (value.length() > 12)
            return;
        // Number of zeros needed to reach twelve characters; the check above guarantees it is
        // never negative.
        int length = 12 - value.length();
        String zeros = "";
        while (length != 0) {
            zeros = zeros + "0";
            length--;
        }
        // This replaces any value set earlier through either overload.
        this.ReaderContactlessFloorLimit_DF8123 = zeros + value;
    }

    public void setTerminalActionCodeDefault_1F04(String terminalActionCodeDefault_1F04) {
        this.TerminalActionCodeDefault_1F04 = terminalActionCodeDefault_1F04;
    }

    public void setTerminalActionCodeDenial_1F05(String terminalActionCodeDenial_1F05) {
        this.TerminalActionCodeDenial_1F05 = terminalActionCodeDenial_1F05;
    }

    public void setTerminalActionCodeOnline_1F06(String terminalActionCodeOnline_1F06) {
        this.TerminalActionCodeOnline_1F06 = terminalActionCodeOnline_1F06;
    }

    public void setTerminalCapabilities_9F33(String terminalCapabilities_9F33) {
        this.TerminalCapabilities_9F33 = terminalCapabilities_9F33;
    }

    public void setTerminalCountryCode_9F1A(String TerminalCountryCode_9F1A) {
        this.TerminalCountryCode_9F1A = TerminalCountryCode_9F1A;
    }

    /**
     * The text is stored unpadded; only the long overload below normalises the length.
     */
    public void setTerminalFloorLimit_9F1B(String TerminalFloorLimit) {
        this.TerminalFloorLimit_9F1B = TerminalFloorLimit;
    }

    // Left-pads the amount with zeros to 12 digits; longer values are ignored.
    public void setTerminalFloorLimit_9F1B(long limitNumeric) {
        // Worked example: 123456789 has nine digits, so three zeros are prepended to give
        // "000123456789".
        String value = String.valueOf(limitNumeric);
        // A number with thirteen or more digits leaves the field unchanged.
        if (value.length() > 12)
            return;
        int length = 12 - value.length();
        String zeros = "";
        while (length != 0) {
            zeros = zeros + "0";
            length--;
        }
        // The result is twelve characters long, which then goes to BytesUtil.hexString2Bytes
        // during encoding.
        this.TerminalFloorLimit_9F1B = zeros + value;
    }

    public void setTerminalTransactionQualifier_9F66(String TerminalTransactionQualifier) {
        this.TerminalTransactionQualifier_9F66 = TerminalTransactionQualifier;
    }

    public void setTerminalType_9F35(String terminalType_9F35) {
        this.TerminalType_9F35 = terminalType_9F35;
    }

    public void setTransCurrencyCode_5F2A(String TransCurrencyCode_5F2A) {
        this.TransCurrencyCode_5F2A = TransCurrencyCode_5F2A;
    }

    public void setTransCurrencyExponent_5F36(String TransCurrencyExponent_5F36) {
        this.TransCurrencyExponent_5F36 = TransCurrencyExponent_5F36;
    }

    /**
     * Runs the input through BytesUtil.parseTypes with "," as the separator, so callers pass a
     * comma-separated list and the bean keeps only the converted result.
     */
    public void setTransTypeGroup_1F62(String TransTypeGroup_1F62) {
        this.TransTypeGroup_1F62 = BytesUtil.parseTypes(TransTypeGroup_1F62, ",");
    }

    public void setTransType_9C(String transType_9C) {
        this.TransType_9C = transType_9C;
    }

    /**
     * Builds one TLVList and adds an entry for each non-empty field. The order of entries follows
     * the order of the if-blocks below, not the order in which the fields are declared. Each entry
     * pairs the tag bytes from PaymentTags with the field's text converted by
     * BytesUtil.hexString2Bytes. The combined list is then returned as a byte array.
     */
    public byte[] toTlvByteArray() {
        TLVList azTrans = new TLVList();
        // An empty string is treated as "not configured", so the tag is omitted entirely rather
        // than sent with zero length. The same test guards every block below.
        if (!"".equals(this.AID_9F06)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.AID_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(this.AID_9F06)));
        }

        if (!"".equals(this.KernelID_1F60)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_KERNAL_ID.getTagBytes(), BytesUtil.hexString2Bytes(this.KernelID_1F60)));
        }

        // Uses the converted value stored by setTransTypeGroup_1F62, so the raw comma list never
        // reaches the encoder.
        if (!"".equals(this.TransTypeGroup_1F62)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TRANS_TYPE_BITMAP.getTagBytes(), BytesUtil.hexString2Bytes(this.TransTypeGroup_1F62)));
        }

        if (!"".equals(this.ASI_1F14)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR.getTagBytes(), BytesUtil.hexString2Bytes(this.ASI_1F14)));
        }

        if (!"".equals(this.TerminalCountryCode_9F1A)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_COUNTRY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalCountryCode_9F1A)));
        }

        if (!"".equals(this.TransCurrencyCode_5F2A)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(this.TransCurrencyCode_5F2A)));
        }

        if (!"".equals(this.TransCurrencyExponent_5F36)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(this.TransCurrencyExponent_5F36)));
        }

        if (!"".equals(this.AppVersionNumber_9F09)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.APP_VERSION_NUMBER_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(this.AppVersionNumber_9F09)));
        }

        if (!"".equals(this.TerminalActionCodeDenial_1F05)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalActionCodeDenial_1F05)));
        }

        if (!"".equals(this.TerminalActionCodeDefault_1F04)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalActionCodeDefault_1F04)));
        }

        if (!"".equals(this.TerminalActionCodeOnline_1F06)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalActionCodeOnline_1F06)));
        }

        if (!"".equals(this.TerminalCapabilities_9F33)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalCapabilities_9F33)));
        }

        if (!"".equals(this.AdditionalTerminalCapabilities_9F40)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(this.AdditionalTerminalCapabilities_9F40)));
        }

        if (!"".equals(this.TerminalType_9F35)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalType_9F35)));
        }

        if (!"".equals(this.MerchantCategoryCode_9F15)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.MERCHANT_CATEGORY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(this.MerchantCategoryCode_9F15)));
        }

        if (!"".equals(this.MerchantNameLocation_9F4E)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.MERCHANT_NAME_AND_LOCATION.getTagBytes(), BytesUtil.hexString2Bytes(this.MerchantNameLocation_9F4E)));
        }

        // The three limit fields that follow may have been padded to twelve characters by their
        // long setters. Values set through the String setters are encoded at whatever length they
        // were given.
        if (!"".equals(this.NoOndeviceCVMTransactionLimit_DF8124)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV.getTagBytes(), BytesUtil.hexString2Bytes(this.NoOndeviceCVMTransactionLimit_DF8124)));
        }

        if (!"".equals(this.ReaderContactlessFloorLimit_DF8123)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(this.ReaderContactlessFloorLimit_DF8123)));
        }

        if (!"".equals(this.TerminalFloorLimit_9F1B)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalFloorLimit_9F1B)));
        }

        if (!"".equals(this.CVMRequiredLimit_DF8126)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CMV_REQUIRED_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(this.CVMRequiredLimit_DF8126)));
        }

        if (!"".equals(this.TerminalTransactionQualifier_9F66)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_TRANSACTION_QUALIFIERS.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalTransactionQualifier_9F66)));
        }

        if (!"".equals(this.EnhancedContactlessReaderCapabilities_9F6E)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.ENHANCED_CL_READER_CAPABILITY_AMEX.getTagBytes(), BytesUtil.hexString2Bytes(this.EnhancedContactlessReaderCapabilities_9F6E)));
        }

        // Moving any of these blocks changes where that tag appears in the returned bytes.
        if (!"".equals(this.KernelConfiguration_DF811B)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.KERNEL_CONFIGURATION.getTagBytes(), BytesUtil.hexString2Bytes(this.KernelConfiguration_DF811B)));
        }

        if (!"".equals(this.CanConnectIssuer_1F40)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_CAN_CONNECT_ISSUER.getTagBytes(), BytesUtil.hexString2Bytes(this.CanConnectIssuer_1F40)));
        }
        if (!"".equals(this.ContactlessReaderCapabilities_9F6D)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.READER_CAPABILITY_AMEX.getTagBytes(), BytesUtil.hexString2Bytes(this.ContactlessReaderCapabilities_9F6D)));
        }
        // Logs the complete parameter list at error level under the tag "FTSDK " every time this
        // method is called.
        Log.e("FTSDK ", "Amex azTrans " + azTrans.toString());
        // Produces the final concatenated TLV bytes. If every field is empty, the encoding is
        // whatever TLVList gives for an empty list.
        return azTrans.toBinary();
    }
}
