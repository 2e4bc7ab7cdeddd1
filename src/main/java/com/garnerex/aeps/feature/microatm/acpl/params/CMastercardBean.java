/*
 * Holds one Mastercard contactless parameter set as strings and turns it into a TLV byte array.
 * Every field starts as the empty string. Callers fill fields through setters, and toTlvByteArray
 * then walks a fixed sequence of fields, skipping any still equal to "" and wrapping each
 * remaining value under a tag taken from PaymentTags. Most values are converted with
 * BytesUtil.hexString2Bytes, but the merchant and terminal identifiers are written as the string's
 * own bytes. Three amount limits also have long overloads that build a zero-padded 12-character
 * digit string.
 */
package com.garnerex.aeps.feature.microatm.acpl.params;

import android.util.Log;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.tag.PaymentTags;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.io.Serializable;

/**
 * All state is the String fields below, with nothing cached, so toTlvByteArray reflects the field
 * values at the moment it is called.
 */
public class CMastercardBean implements Serializable {
    /**
     * The hex suffix of each field name is the tag it is meant for, but the tag bytes actually
     * written come from the PaymentTags constant paired with the field in toTlvByteArray.
     */
    protected String AID_9F06;
    protected String ASI_1F14;
    protected String AcquirerID_9F01;
    protected String AdditionalTerminalCapabilities_9F40;
    protected String AppVersionNumber_9F09;
    protected String CVMCapability_NotRequired_DF8119;
    protected String CVMCapability_Required_DF8118;
    protected String CVMRequiredLimit_DF8126;
    protected String CardDataInputCapability_DF8117;
    protected String DefaultUDOL_DF811A;
    protected String ExtraTags;
    protected String IFDSerial_9F1E;
    protected String KernelConfiguration_DF811B;
    protected String KernelID_1F60;
    protected String KernelID_DF810C;
    protected String MagStripeApplicationVersionNumber_9F6D;
    protected String MagStripeCVMCapabilityCVMRequired_DF811E;
    protected String MagStripeCVMCapabilityNoCVMRequired_DF812C;
    protected String MaxLifetimeofTornTransactionLogRecord_DF811C;
    protected String MaxNumberofTornTransactionLogRecords_DF811D;
    protected String MerchantCategoryCode_9F15;
    /**
     * Written by toTlvByteArray with String.getBytes() rather than hex conversion, so it should
     * hold the identifier text itself, not a hex form of it.
     */
    protected String MerchantID_9F16;
    protected String MerchantNameLocation_9F4E;
    protected String NoOndeviceCVMTransactionLimit_DF8124;
    protected String OndeviceCVMTransactionLimit_DF8125;
    protected String ReaderContactlessFloorLimit_DF8123;
    protected String SecurityCapability_DF811F;
    protected String TerminalActionCodeDefault_1F04;
    protected String TerminalActionCodeDefault_DF8120;
    protected String TerminalActionCodeDenial_1F05;
    protected String TerminalActionCodeDenial_DF8121;
    protected String TerminalActionCodeOnline_1F06;
    protected String TerminalActionCodeOnline_DF8122;
    protected String TerminalCapabilities_9F33;
    protected String TerminalCountryCode_9F1A;
    protected String TerminalFloorLimit_9F1B;
    /**
     * Like MerchantID_9F16, this is emitted as the string's own bytes, so it should hold the
     * readable identifier rather than hex text.
     */
    protected String TerminalID_9F1C;
    protected String TerminalType_9F35;
    protected String TransCurrencyCode_5F2A;
    protected String TransCurrencyExponent_5F36;
    protected String TransType_9C;
    /**
     * Holds the output of BytesUtil.parseTypes from its setter, not the caller's original text.
     */
    protected String TransTypeGroup_1F62;

    public String getAID_9F06() {
        return this.AID_9F06;
    }

    public void setAID_9F06(String aid_9F06) {
        // Stored as given. toTlvByteArray passes it to hexString2Bytes, so it is expected to be
        // hex text.
        this.AID_9F06 = aid_9F06;
    }

    public String getKernelID_1F60() {
        return this.KernelID_1F60;
    }

    public void setKernelID_1F60(String kernelID_1F60) {
        this.KernelID_1F60 = kernelID_1F60;
    }

    public String getTransType_9C() {
        return this.TransType_9C;
    }

    public void setTransType_9C(String transType_9C) {
        this.TransType_9C = transType_9C;
    }

    public String getTransTypeGroup_1F62() {
        return this.TransTypeGroup_1F62;
    }

    public void setTransTypeGroup_1F62(String transTypeGroup_1F62) {
        // The argument is split on "," by BytesUtil.parseTypes and only the converted result is
        // stored. As a result, getTransTypeGroup_1F62 returns that converted form, not what was
        // passed in, and toTlvByteArray hex-converts the converted form.
        this.TransTypeGroup_1F62 = BytesUtil.parseTypes(transTypeGroup_1F62, ",");
    }

    public String getASI_1F14() {
        return this.ASI_1F14;
    }

    public void setASI_1F14(String asi_1F14) {
        this.ASI_1F14 = asi_1F14;
    }

    public String getTransCurrencyCode_5F2A() {
        return this.TransCurrencyCode_5F2A;
    }

    public void setTransCurrencyCode_5F2A(String transCurrencyCode_5F2A) {
        this.TransCurrencyCode_5F2A = transCurrencyCode_5F2A;
    }

    public String getTransCurrencyExponent_5F36() {
        return this.TransCurrencyExponent_5F36;
    }

    public void setTransCurrencyExponent_5F36(String transCurrencyExponent_5F36) {
        this.TransCurrencyExponent_5F36 = transCurrencyExponent_5F36;
    }

    public String getAcquirerID_9F01() {
        return this.AcquirerID_9F01;
    }

    public void setAcquirerID_9F01(String acquirerID_9F01) {
        this.AcquirerID_9F01 = acquirerID_9F01;
    }

    public String getAdditionalTerminalCapabilities_9F40() {
        return this.AdditionalTerminalCapabilities_9F40;
    }

    public void setAdditionalTerminalCapabilities_9F40(String additionalTerminalCapabilities_9F40) {
        this.AdditionalTerminalCapabilities_9F40 = additionalTerminalCapabilities_9F40;
    }

    public String getAppVersionNumber_9F09() {
        return this.AppVersionNumber_9F09;
    }

    public void setAppVersionNumber_9F09(String appVersionNumber_9F09) {
        this.AppVersionNumber_9F09 = appVersionNumber_9F09;
    }

    public String getCardDataInputCapability_DF8117() {
        return this.CardDataInputCapability_DF8117;
    }

    public void setCardDataInputCapability_DF8117(String cardDataInputCapability_DF8117) {
        this.CardDataInputCapability_DF8117 = cardDataInputCapability_DF8117;
    }

    public String getCVMCapability_Required_DF8118() {
        return this.CVMCapability_Required_DF8118;
    }

    public void setCVMCapability_Required_DF8118(String cvmCapability_Required_DF8118) {
        this.CVMCapability_Required_DF8118 = cvmCapability_Required_DF8118;
    }

    public String getCVMCapability_NotRequired_DF8119() {
        return this.CVMCapability_NotRequired_DF8119;
    }

    public void setCVMCapability_NotRequired_DF8119(String cvmCapability_NotRequired_DF8119) {
        this.CVMCapability_NotRequired_DF8119 = cvmCapability_NotRequired_DF8119;
    }

    public String getDefaultUDOL_DF811A() {
        return this.DefaultUDOL_DF811A;
    }

    public void setDefaultUDOL_DF811A(String defaultUDOL_DF811A) {
        this.DefaultUDOL_DF811A = defaultUDOL_DF811A;
    }

    public String getIFDSerial_9F1E() {
        return this.IFDSerial_9F1E;
    }

    public void setIFDSerial_9F1E(String ifdSerial_9F1E) {
        this.IFDSerial_9F1E = ifdSerial_9F1E;
    }

    public String getKernelConfiguration_DF811B() {
        return this.KernelConfiguration_DF811B;
    }

    public void setKernelConfiguration_DF811B(String kernelConfiguration_DF811B) {
        this.KernelConfiguration_DF811B = kernelConfiguration_DF811B;
    }

    public String getMagStripeApplicationVersionNumber_9F6D() {
        return this.MagStripeApplicationVersionNumber_9F6D;
    }

    public void setMagStripeApplicationVersionNumber_9F6D(String magStripeApplicationVersionNumber_9F6D) {
        this.MagStripeApplicationVersionNumber_9F6D = magStripeApplicationVersionNumber_9F6D;
    }

    public String getMagStripeCVMCapabilityCVMRequired_DF811E() {
        return this.MagStripeCVMCapabilityCVMRequired_DF811E;
    }

    public void setMagStripeCVMCapabilityCVMRequired_DF811E(String magStripeCVMCapabilityCVMRequired_DF811E) {
        this.MagStripeCVMCapabilityCVMRequired_DF811E = magStripeCVMCapabilityCVMRequired_DF811E;
    }

    public String getMagStripeCVMCapabilityNoCVMRequired_DF812C() {
        return this.MagStripeCVMCapabilityNoCVMRequired_DF812C;
    }

    public void setMagStripeCVMCapabilityNoCVMRequired_DF812C(String magStripeCVMCapabilityNoCVMRequired_DF812C) {
        this.MagStripeCVMCapabilityNoCVMRequired_DF812C = magStripeCVMCapabilityNoCVMRequired_DF812C;
    }

    public String getMaxLifetimeofTornTransactionLogRecord_DF811C() {
        return this.MaxLifetimeofTornTransactionLogRecord_DF811C;
    }

    public void setMaxLifetimeofTornTransactionLogRecord_DF811C(String maxLifetimeofTornTransactionLogRecord_DF811C) {
        this.MaxLifetimeofTornTransactionLogRecord_DF811C = maxLifetimeofTornTransactionLogRecord_DF811C;
    }

    public String getMaxNumberofTornTransactionLogRecords_DF811D() {
        return this.MaxNumberofTornTransactionLogRecords_DF811D;
    }

    public void setMaxNumberofTornTransactionLogRecords_DF811D(String maxNumberofTornTransactionLogRecords_DF811D) {
        this.MaxNumberofTornTransactionLogRecords_DF811D = maxNumberofTornTransactionLogRecords_DF811D;
    }

    public String getMerchantCategoryCode_9F15() {
        return this.MerchantCategoryCode_9F15;
    }

    public void setMerchantCategoryCode_9F15(String merchantCategoryCode_9F15) {
        this.MerchantCategoryCode_9F15 = merchantCategoryCode_9F15;
    }

    public String getMerchantNameLocation_9F4E() {
        return this.MerchantNameLocation_9F4E;
    }

    public void setMerchantNameLocation_9F4E(String merchantNameLocation_9F4E) {
        this.MerchantNameLocation_9F4E = merchantNameLocation_9F4E;
    }

    public String getMerchantID_9F16() {
        return this.MerchantID_9F16;
    }

    public void setMerchantID_9F16(String merchantID_9F16) {
        this.MerchantID_9F16 = merchantID_9F16;
    }

    public String getTerminalFloorLimit_9F1B() {
        return this.TerminalFloorLimit_9F1B;
    }

    public void setTerminalFloorLimit_9F1B(String terminalFloorLimit_9F1B) {
        this.TerminalFloorLimit_9F1B = terminalFloorLimit_9F1B;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return this.ReaderContactlessFloorLimit_DF8123;
    }

    /**
     * Stores the text as given, with no padding or length check, unlike the long overload below.
     * The caller supplies the exact string that toTlvByteArray will convert.
     */
    public void setReaderContactlessFloorLimit_DF8123(String readerContactlessFloorLimit_DF8123) {
        this.ReaderContactlessFloorLimit_DF8123 = readerContactlessFloorLimit_DF8123;
    }

    /**
     * Formats an amount as a 12-character decimal string, left-padded with zeros; for example,
     * 5000 becomes "000000005000".
     */
    public void setReaderContactlessFloorLimit_DF8123(long readerContactlessFloorLimit_DF8123) {
        String outputValue = String.valueOf(readerContactlessFloorLimit_DF8123);
        // A value whose decimal form needs more than 12 characters takes this empty branch, so the
        // field keeps whatever it held before the call.
        if (outputValue.length() > 12) {
        } else {
            // Number of zeros to prepend: for 5000 the string has 4 characters, so 12 - 4 = 8
            // zeros.
            int leftLength = 12 - outputValue.length();
            String temp = "";
            // String.valueOf of a long yields at least one character, so this loop runs at most 11
            // times.
            for (int i = 0; i < leftLength; i++) {
                temp = temp + "0";
            }
            // On this branch the result always has exactly 12 characters, since the padding plus
            // the digits add up to 12. toTlvByteArray later passes this string to hexString2Bytes.
            this.ReaderContactlessFloorLimit_DF8123 = temp + outputValue;
        }
    }

    public String getNoOndeviceCVMTransactionLimit_DF8124() {
        return this.NoOndeviceCVMTransactionLimit_DF8124;
    }

    /**
     * Stores the text unpadded. Use the long overload below for a 12-character zero-padded amount.
     */
    public void setNoOndeviceCVMTransactionLimit_DF8124(String noOndeviceCVMTransactionLimit_DF8124) {
        this.NoOndeviceCVMTransactionLimit_DF8124 = noOndeviceCVMTransactionLimit_DF8124;
    }

    /**
     * Pads to 12 characters in the same way as the DF8123 overload: 150000 gets 6 zeros and
     * becomes "000000150000". A value longer than 12 characters leaves the field unchanged.
     */
    public void setNoOndeviceCVMTransactionLimit_DF8124(long noOndeviceCVMTransactionLimit_DF8124) {
        String outputValue = String.valueOf(noOndeviceCVMTransactionLimit_DF8124);
        if (outputValue.length() > 12) {
        } else {
            int leftLength = 12 - outputValue.length();
            String temp = "";
            for (int i = 0; i < leftLength; i++) {
                temp = temp + "0";
            }
            this.NoOndeviceCVMTransactionLimit_DF8124 = temp + outputValue;
        }
    }

    public String getOndeviceCVMTransactionLimit_DF8125() {
        return this.OndeviceCVMTransactionLimit_DF8125;
    }

    public void setOndeviceCVMTransactionLimit_DF8125(String ondeviceCVMTransactionLimit_DF8125) {
        this.OndeviceCVMTransactionLimit_DF8125 = ondeviceCVMTransactionLimit_DF8125;
    }

    public String getCVMRequiredLimit_DF8126() {
        return this.CVMRequiredLimit_DF8126;
    }

    /**
     * Stores the string as given. The long overload below produces the zero-padded 12-character
     * form instead.
     */
    public void setCVMRequiredLimit_DF8126(String cVMRequiredLimit_DF8126) {
        this.CVMRequiredLimit_DF8126 = cVMRequiredLimit_DF8126;
    }

    /**
     * Pads like the other long limit setters: 0 gets 11 zeros and becomes "000000000000", while a
     * 13-character value is ignored and the previous string is kept.
     */
    public void setCVMRequiredLimit_DF8126(long cVMRequiredLimit_DF8126) {
        String outputValue = String.valueOf(cVMRequiredLimit_DF8126);
        if (outputValue.length() > 12) {
        } else {
            int leftLength = 12 - outputValue.length();
            String temp = "";
            for (int i = 0; i < leftLength; i++) {
                temp = temp + "0";
            }
            this.CVMRequiredLimit_DF8126 = temp + outputValue;
        }
    }

    public String getSecurityCapability_DF811F() {
        return this.SecurityCapability_DF811F;
    }

    public void setSecurityCapability_DF811F(String securityCapability_DF811F) {
        this.SecurityCapability_DF811F = securityCapability_DF811F;
    }

    public String getTerminalCapabilities_9F33() {
        return this.TerminalCapabilities_9F33;
    }

    public void setTerminalCapabilities_9F33(String terminalCapabilities_9F33) {
        this.TerminalCapabilities_9F33 = terminalCapabilities_9F33;
    }

    public String getTerminalCountryCode_9F1A() {
        return this.TerminalCountryCode_9F1A;
    }

    public void setTerminalCountryCode_9F1A(String terminalCountryCode_9F1A) {
        this.TerminalCountryCode_9F1A = terminalCountryCode_9F1A;
    }

    public String getTerminalID_9F1C() {
        return this.TerminalID_9F1C;
    }

    public void setTerminalID_9F1C(String terminalID_9F1C) {
        this.TerminalID_9F1C = terminalID_9F1C;
    }

    public String getTerminalType_9F35() {
        return this.TerminalType_9F35;
    }

    public void setTerminalType_9F35(String terminalType_9F35) {
        this.TerminalType_9F35 = terminalType_9F35;
    }

    public String getTerminalActionCodeDefault_DF8120() {
        return this.TerminalActionCodeDefault_DF8120;
    }

    public void setTerminalActionCodeDefault_DF8120(String terminalActionCodeDefault_DF8120) {
        this.TerminalActionCodeDefault_DF8120 = terminalActionCodeDefault_DF8120;
    }

    public String getTerminalActionCodeDenial_DF8121() {
        return this.TerminalActionCodeDenial_DF8121;
    }

    public void setTerminalActionCodeDenial_DF8121(String terminalActionCodeDenial_DF8121) {
        this.TerminalActionCodeDenial_DF8121 = terminalActionCodeDenial_DF8121;
    }

    public String getTerminalActionCodeOnline_DF8122() {
        return this.TerminalActionCodeOnline_DF8122;
    }

    public void setTerminalActionCodeOnline_DF8122(String terminalActionCodeOnline_DF8122) {
        this.TerminalActionCodeOnline_DF8122 = terminalActionCodeOnline_DF8122;
    }

    public String getTerminalActionCodeDenial_1F05() {
        return this.TerminalActionCodeDenial_1F05;
    }

    public void setTerminalActionCodeDenial_1F05(String terminalActionCodeDenial_1F05) {
        this.TerminalActionCodeDenial_1F05 = terminalActionCodeDenial_1F05;
    }

    public String getTerminalActionCodeOnline_1F06() {
        return this.TerminalActionCodeOnline_1F06;
    }

    public void setTerminalActionCodeOnline_1F06(String terminalActionCodeOnline_1F06) {
        this.TerminalActionCodeOnline_1F06 = terminalActionCodeOnline_1F06;
    }

    public String getTerminalActionCodeDefault_1F04() {
        return this.TerminalActionCodeDefault_1F04;
    }

    public void setTerminalActionCodeDefault_1F04(String terminalActionCodeDefault_1F04) {
        this.TerminalActionCodeDefault_1F04 = terminalActionCodeDefault_1F04;
    }

    public String getKernelID_DF810C() {
        return this.KernelID_DF810C;
    }

    public void setKernelID_DF810C(String kernelID_DF810C) {
        this.KernelID_DF810C = kernelID_DF810C;
    }

    public String getExtraTags() {
        return this.ExtraTags;
    }

    public void setExtraTags(String extraTags) {
        this.ExtraTags = extraTags;
    }

    /**
     * Every field starts as "" rather than null because toTlvByteArray compares each one with ""
     * to decide whether to emit it. A field never set is therefore left out of the output
     * entirely, not sent with an empty value.
     */
    public CMastercardBean() {
        this.AID_9F06 = "";
        this.KernelID_1F60 = "";
        this.TransType_9C = "";
        this.TransTypeGroup_1F62 = "";
        this.ASI_1F14 = "";
        this.TransCurrencyCode_5F2A = "";
        this.TransCurrencyExponent_5F36 = "";
        this.AcquirerID_9F01 = "";
        this.AdditionalTerminalCapabilities_9F40 = "";
        this.AppVersionNumber_9F09 = "";
        this.CardDataInputCapability_DF8117 = "";
        this.CVMCapability_Required_DF8118 = "";
        this.CVMCapability_NotRequired_DF8119 = "";
        this.DefaultUDOL_DF811A = "";
        this.IFDSerial_9F1E = "";
        this.KernelConfiguration_DF811B = "";
        this.MagStripeApplicationVersionNumber_9F6D = "";
        this.MagStripeCVMCapabilityCVMRequired_DF811E = "";
        this.MagStripeCVMCapabilityNoCVMRequired_DF812C = "";
        this.MaxLifetimeofTornTransactionLogRecord_DF811C = "";
        this.MaxNumberofTornTransactionLogRecords_DF811D = "";
        this.MerchantCategoryCode_9F15 = "";
        this.MerchantID_9F16 = "";
        this.MerchantNameLocation_9F4E = "";
        this.TerminalFloorLimit_9F1B = "";
        // The limit fields also start empty, so a limit left unset is omitted from the TLV output
        // rather than sent as zero.
        this.ReaderContactlessFloorLimit_DF8123 = "";
        this.NoOndeviceCVMTransactionLimit_DF8124 = "";
        this.OndeviceCVMTransactionLimit_DF8125 = "";
        this.CVMRequiredLimit_DF8126 = "";
        this.SecurityCapability_DF811F = "";
        this.TerminalCapabilities_9F33 = "";
        this.TerminalCountryCode_9F1A = "";
        this.TerminalID_9F1C = "";
        this.TerminalType_9F35 = "";
        this.TerminalActionCodeDefault_DF8120 = "";
        this.TerminalActionCodeDenial_DF8121 = "";
        this.TerminalActionCodeOnline_DF8122 = "";
        this.TerminalActionCodeDenial_1F05 = "";
        this.TerminalActionCodeOnline_1F06 = "";
        this.TerminalActionCodeDefault_1F04 = "";
        this.KernelID_DF810C = "";
        this.ExtraTags = "";
    }

    /**
     * Gives the same empty defaults as the no-argument constructor but takes the AID from the
     * argument. An instance built this way emits the AID as its first entry in toTlvByteArray,
     * unless the argument is "".
     */
    public CMastercardBean(String AID) {
        this.KernelID_1F60 = "";
        this.TransType_9C = "";
        this.TransTypeGroup_1F62 = "";
        this.ASI_1F14 = "";
        this.TransCurrencyCode_5F2A = "";
        this.TransCurrencyExponent_5F36 = "";
        this.AcquirerID_9F01 = "";
        this.AdditionalTerminalCapabilities_9F40 = "";
        this.AppVersionNumber_9F09 = "";
        this.CardDataInputCapability_DF8117 = "";
        this.CVMCapability_Required_DF8118 = "";
        this.CVMCapability_NotRequired_DF8119 = "";
        this.DefaultUDOL_DF811A = "";
        this.IFDSerial_9F1E = "";
        this.KernelConfiguration_DF811B = "";
        this.MagStripeApplicationVersionNumber_9F6D = "";
        this.MagStripeCVMCapabilityCVMRequired_DF811E = "";
        this.MagStripeCVMCapabilityNoCVMRequired_DF812C = "";
        this.MaxLifetimeofTornTransactionLogRecord_DF811C = "";
        this.MaxNumberofTornTransactionLogRecords_DF811D = "";
        this.MerchantCategoryCode_9F15 = "";
        this.MerchantID_9F16 = "";
        this.MerchantNameLocation_9F4E = "";
        this.TerminalFloorLimit_9F1B = "";
        this.ReaderContactlessFloorLimit_DF8123 = "";
        this.NoOndeviceCVMTransactionLimit_DF8124 = "";
        this.OndeviceCVMTransactionLimit_DF8125 = "";
        this.CVMRequiredLimit_DF8126 = "";
        this.SecurityCapability_DF811F = "";
        this.TerminalCapabilities_9F33 = "";
        this.TerminalCountryCode_9F1A = "";
        this.TerminalID_9F1C = "";
        this.TerminalType_9F35 = "";
        this.TerminalActionCodeDefault_DF8120 = "";
        this.TerminalActionCodeDenial_DF8121 = "";
        this.TerminalActionCodeOnline_DF8122 = "";
        this.TerminalActionCodeDenial_1F05 = "";
        this.TerminalActionCodeOnline_1F06 = "";
        this.TerminalActionCodeDefault_1F04 = "";
        this.KernelID_DF810C = "";
        this.ExtraTags = "";
        // Assigned as given with no check. A null argument is stored as null, and because null is
        // not equal to "", toTlvByteArray will not skip it.
        this.AID_9F06 = AID;
    }

    /**
     * Builds the TLV list in a fixed order, from the AID down to the security capability, adding
     * one entry for each checked field whose value is not "". It then logs the list and returns
     * its binary form. The bean's fields are only read, never changed, so calling it again on an
     * unchanged bean repeats the same sequence of entries.
     */
    public byte[] toTlvByteArray() {
        // A new list is created on each call, so entries from earlier calls never carry over.
        TLVList params = new TLVList();
        // Writing the check as "".equals(field) means a null field does not throw here. Null
        // simply counts as present and goes on to conversion.
        if (!"".equals(this.AID_9F06)) {
            params.addTLV(TLV.fromData(PaymentTags.AID_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(this.AID_9F06)));
        }
        // Each check below follows the same pattern: skip the field if it is "", otherwise pair
        // its converted value with the tag bytes of one PaymentTags constant.
        if (!"".equals(this.KernelID_1F60)) {
            params.addTLV(TLV.fromData(PaymentTags.FT_KERNAL_ID.getTagBytes(), BytesUtil.hexString2Bytes(this.KernelID_1F60)));
        }
        // The bytes here depend on the parseTypes conversion done in setTransTypeGroup_1F62, not
        // on the raw text the caller supplied.
        if (!"".equals(this.TransTypeGroup_1F62)) {
            params.addTLV(TLV.fromData(PaymentTags.FT_TRANS_TYPE_BITMAP.getTagBytes(), BytesUtil.hexString2Bytes(this.TransTypeGroup_1F62)));
        }
        if (!"".equals(this.ASI_1F14)) {
            params.addTLV(TLV.fromData(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR.getTagBytes(), BytesUtil.hexString2Bytes(this.ASI_1F14)));
        }
        if (!"".equals(this.TransType_9C)) {
            params.addTLV(TLV.fromData(PaymentTags.TRANSACTION_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(this.TransType_9C)));
        }
        if (!"".equals(this.MerchantCategoryCode_9F15)) {
            params.addTLV(TLV.fromData(PaymentTags.MERCHANT_CATEGORY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(this.MerchantCategoryCode_9F15)));
        }
        if (!"".equals(this.AcquirerID_9F01)) {
            params.addTLV(TLV.fromData(PaymentTags.ACQUIRER_IDENTIFIER.getTagBytes(), BytesUtil.hexString2Bytes(this.AcquirerID_9F01)));
        }
        if (!"".equals(this.MerchantID_9F16)) {
            // Unlike its neighbours, the merchant identifier is written as String.getBytes()
            // output in the platform default charset, so a 15-character ASCII identifier gives a
            // 15-byte value.
            params.addTLV(TLV.fromData(PaymentTags.MERCHANT_IDENTIFIER.getTagBytes(), this.MerchantID_9F16.getBytes()));
        }
        if (!"".equals(this.TerminalCountryCode_9F1A)) {
            params.addTLV(TLV.fromData(PaymentTags.TERMINAL_COUNTRY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalCountryCode_9F1A)));
        }
        if (!"".equals(this.MerchantNameLocation_9F4E)) {
            // Merchant name and location goes through hexString2Bytes like the numeric fields, so
            // it has to be set as hex text, not as the readable name.
            params.addTLV(TLV.fromData(PaymentTags.MERCHANT_NAME_AND_LOCATION.getTagBytes(), BytesUtil.hexString2Bytes(this.MerchantNameLocation_9F4E)));
        }
        if (!"".equals(this.TerminalCapabilities_9F33)) {
            params.addTLV(TLV.fromData(PaymentTags.TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalCapabilities_9F33)));
        }
        if (!"".equals(this.AdditionalTerminalCapabilities_9F40)) {
            params.addTLV(TLV.fromData(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(this.AdditionalTerminalCapabilities_9F40)));
        }
        if (!"".equals(this.TerminalID_9F1C)) {
            // The terminal identifier also uses getBytes(): an 8-character ASCII ID yields 8
            // bytes, whereas hex conversion would have read the text as hex digits.
            params.addTLV(TLV.fromData(PaymentTags.TERMINAL_IDENTIFICATION.getTagBytes(), this.TerminalID_9F1C.getBytes()));
        }
        if (!"".equals(this.TerminalType_9F35)) {
            params.addTLV(TLV.fromData(PaymentTags.TERMINAL_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalType_9F35)));
        }
        // The currency code and exponent follow the terminal data, so in the output they appear
        // after 9F35 even though their fields are declared near the end of the list.
        if (!"".equals(this.TransCurrencyCode_5F2A)) {
            params.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(this.TransCurrencyCode_5F2A)));
        }
        if (!"".equals(this.TransCurrencyExponent_5F36)) {
            params.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(this.TransCurrencyExponent_5F36)));
        }
        if (!"".equals(this.AppVersionNumber_9F09)) {
            params.addTLV(TLV.fromData(PaymentTags.APP_VERSION_NUMBER_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(this.AppVersionNumber_9F09)));
        }
        // These three amount limits are the fields the long setters fill. When those setters are
        // used, the value reaching hexString2Bytes is a 12-character digit string such as
        // "000000005000".
        if (!"".equals(this.CVMRequiredLimit_DF8126)) {
            params.addTLV(TLV.fromData(PaymentTags.READER_CMV_REQUIRED_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(this.CVMRequiredLimit_DF8126)));
        }
        if (!"".equals(this.ReaderContactlessFloorLimit_DF8123)) {
            params.addTLV(TLV.fromData(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(this.ReaderContactlessFloorLimit_DF8123)));
        }
        if (!"".equals(this.NoOndeviceCVMTransactionLimit_DF8124)) {
            params.addTLV(TLV.fromData(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV.getTagBytes(), BytesUtil.hexString2Bytes(this.NoOndeviceCVMTransactionLimit_DF8124)));
        }
        if (!"".equals(this.TerminalActionCodeDefault_1F04)) {
            params.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalActionCodeDefault_1F04)));
        }
        if (!"".equals(this.TerminalActionCodeDenial_1F05)) {
            params.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalActionCodeDenial_1F05)));
        }
        if (!"".equals(this.TerminalActionCodeOnline_1F06)) {
            params.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(this.TerminalActionCodeOnline_1F06)));
        }
        // The mag-stripe entries are emitted in the order 9F6D, DF812C, DF811E. Output order
        // always follows these checks, not the field declaration order.
        if (!"".equals(this.MagStripeApplicationVersionNumber_9F6D)) {
            params.addTLV(TLV.fromData(PaymentTags.MAG_STRIPE_APP_VERSION_NUMBER_READER.getTagBytes(), BytesUtil.hexString2Bytes(this.MagStripeApplicationVersionNumber_9F6D)));
        }
        if (!"".equals(this.MagStripeCVMCapabilityNoCVMRequired_DF812C)) {
            params.addTLV(TLV.fromData(PaymentTags.MAG_STRIPE_CMV_CAPABILITY_NO_CMV_REQ.getTagBytes(), BytesUtil.hexString2Bytes(this.MagStripeCVMCapabilityNoCVMRequired_DF812C)));
        }
        if (!"".equals(this.MagStripeCVMCapabilityCVMRequired_DF811E)) {
            params.addTLV(TLV.fromData(PaymentTags.MAG_STRIPE_CMV_CAPABILITY_CMV_REQUIRED.getTagBytes(), BytesUtil.hexString2Bytes(this.MagStripeCVMCapabilityCVMRequired_DF811E)));
        }
        if (!"".equals(this.DefaultUDOL_DF811A)) {
            params.addTLV(TLV.fromData(PaymentTags.DEFAULT_UDOL.getTagBytes(), BytesUtil.hexString2Bytes(this.DefaultUDOL_DF811A)));
        }
        if (!"".equals(this.CardDataInputCapability_DF8117)) {
            params.addTLV(TLV.fromData(PaymentTags.CARD_DATA_INPUT_CAPABILITY.getTagBytes(), BytesUtil.hexString2Bytes(this.CardDataInputCapability_DF8117)));
        }
        // The CVM capability for "no CVM required" (DF8119) is added before the one for "CVM
        // required" (DF8118), so they appear in that order in the output.
        if (!"".equals(this.CVMCapability_NotRequired_DF8119)) {
            params.addTLV(TLV.fromData(PaymentTags.CMV_CAPABILITY_NO_CMV_REQUIRED.getTagBytes(), BytesUtil.hexString2Bytes(this.CVMCapability_NotRequired_DF8119)));
        }
        if (!"".equals(this.CVMCapability_Required_DF8118)) {
            params.addTLV(TLV.fromData(PaymentTags.CMV_CAPABILITY_CMV_REQUIRED.getTagBytes(), BytesUtil.hexString2Bytes(this.CVMCapability_Required_DF8118)));
        }
        if (!"".equals(this.KernelConfiguration_DF811B)) {
            params.addTLV(TLV.fromData(PaymentTags.KERNEL_CONFIGURATION.getTagBytes(), BytesUtil.hexString2Bytes(this.KernelConfiguration_DF811B)));
        }
        if (!"".equals(this.SecurityCapability_DF811F)) {
            params.addTLV(TLV.fromData(PaymentTags.SECURITY_CAPABILITY.getTagBytes(), BytesUtil.hexString2Bytes(this.SecurityCapability_DF811F)));
        }
        // Logs the whole list through TLVList.toString at error level under the tag "FTSDK " on
        // every call, before the list is serialized.
        Log.e("FTSDK ", "Mastercard azTrans "+params.toString());
        // Returns TLVList.toBinary of the collected entries. If every checked field is "", the
        // list passed to toBinary has no entries.
        return params.toBinary();
    }
}
