/*
 * Holds a set of terminal and merchant configuration values as strings, each tied to a two-byte
 * tag code, and turns the non-empty ones into one TLV-encoded byte array. Values come in through
 * the individual setters, through initDefaultParams, which routes a tag string to the matching
 * setter, or through the Long floor-limit overload, which zero-pads to twelve digits.
 * toTlvByteArray reads the fields in a fixed order and skips any still equal to "". Most fields
 * are converted from hex text to bytes, and four are taken as raw characters. equals compares all
 * twenty-one fields, so two beans holding the same values in every field are treated as the same
 * configuration.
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

/**
 * Every field starts as "", and that empty string is the only marker of "not set" that
 * toTlvByteArray checks. The setters store whatever they are given without checking length or
 * format, so callers must supply text in the form each field's encoding expects: hex digits for
 * most tags, and plain text for the merchant ID, terminal ID, interface device serial and merchant
 * name/location.
 */
public class DefaultParamsBean implements Serializable {

    //9F1B
    protected String mTerminalFloorLimit_9F1B = "";

    //1F05
    protected String mTerminalActionCodeDenial_1F05 = "";

    //1F06
    protected String mTerminalActionCodeOnline_1F06 = "";

    //1F04
    protected String mTerminalActionCodeDefault_1F04 = "";

    //9F33
    protected String mTerminalCapabilities_9F33 = "";

    //9F40
    protected String mAdditionalTerminalCapabilities_9F40 = "";

    //9F01
    protected String mAcquirerID_9F01 = "";

    //9F15
    protected String mMerchantCategoryCode_9F15 = "";

    //9F16
    protected String mMerchantID_9F16 = "";

    //9F1C
    protected String mTerminalID_9F1C = "";

    //9F1A
    protected String mTerminalCountryCode_9F1A = "";

    //9F1E
    protected String mIFDSerial_9F1E = "";

    //9F35
    protected String mTerminalType_9F35 = "";

    //9F4E
    protected String mMerchantNameLocation_9F4E = "";

    //1F07
    protected String mMaxTargetPercentBiasedRandSelection_1F07 = "";

    //1F08
    protected String mTargetPercentBiasedRandSelection_1F08 = "";

    //1F09
    protected String mThresholdValueBiasedRandSelection_1F09 = "";

    //5F2A
    protected String mTransCurrencyCode_5F2A = "";

    //5F36
    protected String mTransCurrencyExponent_5F36 = "";

    //9F3C
    protected String mTransRefCurrencyCode_9F3C = "";

    //9F3D
    protected String mTransRefCurrencyExponent_9F3D = "";

    /**
     * Two beans are equal only when all twenty-one stored strings match.
     */
    @RequiresApi
    @Override
    public boolean equals(Object o) {
        // The identity check returns early, so comparing a bean with itself skips the field walk
        // entirely.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain DefaultParamsBean, even if every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        DefaultParamsBean that = (DefaultParamsBean) o;
        // The negated OR chain is true only when no pair differs, which is the same as ANDing
        // every Objects.equals. Objects.equals counts two nulls as equal and a null against "" as
        // different, so a field set to null no longer matches a field left unset.
        return !(!Objects.equals(mTerminalFloorLimit_9F1B, that.mTerminalFloorLimit_9F1B)
                || !Objects.equals(mTerminalActionCodeDenial_1F05, that.mTerminalActionCodeDenial_1F05)
                || !Objects.equals(mTerminalActionCodeOnline_1F06, that.mTerminalActionCodeOnline_1F06)
                || !Objects.equals(mTerminalActionCodeDefault_1F04, that.mTerminalActionCodeDefault_1F04)
                || !Objects.equals(mTerminalCapabilities_9F33, that.mTerminalCapabilities_9F33)
                || !Objects.equals(mAdditionalTerminalCapabilities_9F40, that.mAdditionalTerminalCapabilities_9F40)
                || !Objects.equals(mAcquirerID_9F01, that.mAcquirerID_9F01)
                || !Objects.equals(mMerchantCategoryCode_9F15, that.mMerchantCategoryCode_9F15)
                || !Objects.equals(mMerchantID_9F16, that.mMerchantID_9F16)
                || !Objects.equals(mMerchantNameLocation_9F4E, that.mMerchantNameLocation_9F4E)
                || !Objects.equals(mTerminalID_9F1C, that.mTerminalID_9F1C)
                || !Objects.equals(mTerminalCountryCode_9F1A, that.mTerminalCountryCode_9F1A)
                || !Objects.equals(mIFDSerial_9F1E, that.mIFDSerial_9F1E)
                || !Objects.equals(mTerminalType_9F35, that.mTerminalType_9F35)
                || !Objects.equals(mMaxTargetPercentBiasedRandSelection_1F07, that.mMaxTargetPercentBiasedRandSelection_1F07)
                || !Objects.equals(mTargetPercentBiasedRandSelection_1F08, that.mTargetPercentBiasedRandSelection_1F08)
                || !Objects.equals(mThresholdValueBiasedRandSelection_1F09, that.mThresholdValueBiasedRandSelection_1F09)
                || !Objects.equals(mTransCurrencyCode_5F2A, that.mTransCurrencyCode_5F2A)
                || !Objects.equals(mTransCurrencyExponent_5F36, that.mTransCurrencyExponent_5F36)
                || !Objects.equals(mTransRefCurrencyCode_9F3C, that.mTransRefCurrencyCode_9F3C)
                || !Objects.equals(mTransRefCurrencyExponent_9F3D, that.mTransRefCurrencyExponent_9F3D));

    }

    /**
     * The getters hand back the stored string unchanged: hex digits or plain text depending on the
     * field, or "" when the field was never set.
     */
    public String getmAcquirerID_9F01() {
        return mAcquirerID_9F01;
    }

    public String getmAdditionalTerminalCapabilities_9F40() {
        return mAdditionalTerminalCapabilities_9F40;
    }

    public String getmIFDSerial_9F1E() {
        return mIFDSerial_9F1E;
    }

    public String getmMaxTargetPercentBiasedRandSelection_1F07() {
        return mMaxTargetPercentBiasedRandSelection_1F07;
    }

    public String getmMerchantCategoryCode_9F15() {
        return mMerchantCategoryCode_9F15;
    }

    public String getmMerchantID_9F16() {
        return mMerchantID_9F16;
    }

    public String getmMerchantNameLocation_9F4E() {
        return mMerchantNameLocation_9F4E;
    }

    public String getmTargetPercentBiasedRandSelection_1F08() {
        return mTargetPercentBiasedRandSelection_1F08;
    }

    public String getmTerminalActionCodeDefault_1F04() {
        return mTerminalActionCodeDefault_1F04;
    }

    public String getmTerminalActionCodeDenial_1F05() {
        return mTerminalActionCodeDenial_1F05;
    }

    public String getmTerminalActionCodeOnline_1F06() {
        return mTerminalActionCodeOnline_1F06;
    }

    public String getmTerminalCapabilities_9F33() {
        return mTerminalCapabilities_9F33;
    }

    public String getmTerminalCountryCode_9F1A() {
        return mTerminalCountryCode_9F1A;
    }

    public String getmTerminalFloorLimit_9F1B() {
        return mTerminalFloorLimit_9F1B;
    }

    public String getmTerminalID_9F1C() {
        return mTerminalID_9F1C;
    }

    public String getmTerminalType_9F35() {
        return mTerminalType_9F35;
    }

    public String getmThresholdValueBiasedRandSelection_1F09() {
        return mThresholdValueBiasedRandSelection_1F09;
    }

    public String getmTransCurrencyCode_5F2A() {
        return mTransCurrencyCode_5F2A;
    }

    public String getmTransCurrencyExponent_5F36() {
        return mTransCurrencyExponent_5F36;
    }

    public String getmTransRefCurrencyCode_9F3C() {
        return mTransRefCurrencyCode_9F3C;
    }

    public String getmTransRefCurrencyExponent_9F3D() {
        return mTransRefCurrencyExponent_9F3D;
    }

    /**
     * Routes one tag/value pair to its setter. The tag is compared ignoring case, so "9f1b" and
     * "9F1B" both reach the floor-limit field. A tag that matches none of the twenty-one codes is
     * ignored without any error, and a null tag throws NullPointerException on the first
     * comparison. The value is stored exactly as given, with no padding or hex check, unlike the
     * Long floor-limit overload.
     */
    public void initDefaultParams(String tag, String value) {
        // Every pair is written to the info log before dispatch, including unrecognised tags,
        // which makes this log the place to see what a configuration source actually sent.
        Log.i("initDefaultParams", "initDefaultParams : tag = " + tag + "; value = " + value);
        // For example, initDefaultParams("9f1b", "000000005000") matches here and stores
        // "000000005000" unchanged as the floor limit.
        if (tag.equalsIgnoreCase("9F1B")) {
            setmTerminalFloorLimit_9F1B(value);
        } else if (tag.equalsIgnoreCase("1F05")) {
            setmTerminalActionCodeDenial_1F05(value);
        } else if (tag.equalsIgnoreCase("1F06")) {
            setmTerminalActionCodeOnline_1F06(value);
        } else if (tag.equalsIgnoreCase("1F04")) {
            setmTerminalActionCodeDefault_1F04(value);
        } else if (tag.equalsIgnoreCase("9F33")) {
            setmTerminalCapabilities_9F33(value);
        } else if (tag.equalsIgnoreCase("9F40")) {
            setmAdditionalTerminalCapabilities_9F40(value);
        } else if (tag.equalsIgnoreCase("9F01")) {
            setmAcquirerID_9F01(value);
        } else if (tag.equalsIgnoreCase("9F15")) {
            setmMerchantCategoryCode_9F15(value);
        } else if (tag.equalsIgnoreCase("9F16")) {
            setmMerchantID_9F16(value);
        } else if (tag.equalsIgnoreCase("9F4E")) {
            setmMerchantNameLocation_9F4E(value);
        } else if (tag.equalsIgnoreCase("9F1C")) {
            setmTerminalID_9F1C(value);
        } else if (tag.equalsIgnoreCase("9F1A")) {
            setmTerminalCountryCode_9F1A(value);
        } else if (tag.equalsIgnoreCase("9F1E")) {
            setmIFDSerial_9F1E(value);
        } else if (tag.equalsIgnoreCase("9F35")) {
            setmTerminalType_9F35(value);
        } else if (tag.equalsIgnoreCase("1F07")) {
            setmMaxTargetPercentBiasedRandSelection_1F07(value);
        } else if (tag.equalsIgnoreCase("1F08")) {
            setmTargetPercentBiasedRandSelection_1F08(value);
        } else if (tag.equalsIgnoreCase("1F09")) {
            setmThresholdValueBiasedRandSelection_1F09(value);
        } else if (tag.equalsIgnoreCase("5F2A")) {
            setmTransCurrencyCode_5F2A(value);
        } else if (tag.equalsIgnoreCase("5F36")) {
            setmTransCurrencyExponent_5F36(value);
        } else if (tag.equalsIgnoreCase("9F3C")) {
            setmTransRefCurrencyCode_9F3C(value);
        } else if (tag.equalsIgnoreCase("9F3D")) {
            setmTransRefCurrencyExponent_9F3D(value);
        }
    }

    /**
     * Each setter assigns the argument directly, so passing "" clears the field and removes its
     * tag from the next toTlvByteArray output.
     */
    public void setmAcquirerID_9F01(String mAcquirerID_9F01) {
        this.mAcquirerID_9F01 = mAcquirerID_9F01;
    }

    public void setmAdditionalTerminalCapabilities_9F40(String mAdditionalTerminalCapabilities_9F40) {
        this.mAdditionalTerminalCapabilities_9F40 = mAdditionalTerminalCapabilities_9F40;
    }

    public void setmIFDSerial_9F1E(String mIFDSerial_9F1E) {
        this.mIFDSerial_9F1E = mIFDSerial_9F1E;
    }

    public void setmMaxTargetPercentBiasedRandSelection_1F07(String mMaxTargetPercentBiasedRandSelection_1F07) {
        this.mMaxTargetPercentBiasedRandSelection_1F07 = mMaxTargetPercentBiasedRandSelection_1F07;
    }

    public void setmMerchantCategoryCode_9F15(String mMerchantCategoryCode_9F15) {
        this.mMerchantCategoryCode_9F15 = mMerchantCategoryCode_9F15;
    }

    public void setmMerchantID_9F16(String mMerchantID_9F16) {
        this.mMerchantID_9F16 = mMerchantID_9F16;
    }

    public void setmMerchantNameLocation_9F4E(String mMerchantNameLocation_9F4E) {
        this.mMerchantNameLocation_9F4E = mMerchantNameLocation_9F4E;
    }

    public void setmTargetPercentBiasedRandSelection_1F08(String mTargetPercentBiasedRandSelection_1F08) {
        this.mTargetPercentBiasedRandSelection_1F08 = mTargetPercentBiasedRandSelection_1F08;
    }

    public void setmTerminalActionCodeDefault_1F04(String mTerminalActionCodeDefault_1F04) {
        this.mTerminalActionCodeDefault_1F04 = mTerminalActionCodeDefault_1F04;
    }

    public void setmTerminalActionCodeDenial_1F05(String mTerminalActionCodeDenial_1F05) {
        this.mTerminalActionCodeDenial_1F05 = mTerminalActionCodeDenial_1F05;
    }

    public void setmTerminalActionCodeOnline_1F06(String mTerminalActionCodeOnline_1F06) {
        this.mTerminalActionCodeOnline_1F06 = mTerminalActionCodeOnline_1F06;
    }

    public void setmTerminalCapabilities_9F33(String mTerminalCapabilities_9F33) {
        this.mTerminalCapabilities_9F33 = mTerminalCapabilities_9F33;
    }

    public void setmTerminalCountryCode_9F1A(String mTerminalCountryCode_9F1A) {
        this.mTerminalCountryCode_9F1A = mTerminalCountryCode_9F1A;
    }

    /**
     * The String form stores the floor limit verbatim. Only the Long overload further down pads it
     * to twelve characters, so a caller using this one must provide the full padded text itself.
     */
    public void setmTerminalFloorLimit_9F1B(String mTerminalFloorLimit_9F1B) {
        this.mTerminalFloorLimit_9F1B = mTerminalFloorLimit_9F1B;
    }

    public void setmTerminalID_9F1C(String mTerminalID_9F1C) {
        this.mTerminalID_9F1C = mTerminalID_9F1C;
    }

    public void setmTerminalType_9F35(String mTerminalType_9F35) {
        this.mTerminalType_9F35 = mTerminalType_9F35;
    }

    public void setmThresholdValueBiasedRandSelection_1F09(String mThresholdValueBiasedRandSelection_1F09) {
        this.mThresholdValueBiasedRandSelection_1F09 = mThresholdValueBiasedRandSelection_1F09;
    }

    public void setmTransCurrencyCode_5F2A(String mTransCurrencyCode_5F2A) {
        this.mTransCurrencyCode_5F2A = mTransCurrencyCode_5F2A;
    }

    public void setmTransCurrencyExponent_5F36(String mTransCurrencyExponent_5F36) {
        this.mTransCurrencyExponent_5F36 = mTransCurrencyExponent_5F36;
    }

    public void setmTransRefCurrencyCode_9F3C(String mTransRefCurrencyCode_9F3C) {
        this.mTransRefCurrencyCode_9F3C = mTransRefCurrencyCode_9F3C;
    }

    public void setmTransRefCurrencyExponent_9F3D(String mTransRefCurrencyExponent_9F3D) {
        this.mTransRefCurrencyExponent_9F3D = mTransRefCurrencyExponent_9F3D;
    }



    /**
     * Builds a multi-line debug dump in a fixed field order. Each field sits on its own line with
     * a leading ", ", including the first one after the opening brace, and its value is wrapped in
     * single quotes, so an unset field prints as ''.
     */
    @Override
    public String toString() {

        return "DefaultParamsBean{" + "\n" +
                ", mTerminalFloorLimit_9F1B ='" + mTerminalFloorLimit_9F1B + '\'' + "\n" +
                ", mTerminalActionCodeDenial_1F05 ='" + mTerminalActionCodeDenial_1F05 + '\'' + "\n" +
                ", mTerminalActionCodeOnline_1F06 ='" + mTerminalActionCodeOnline_1F06 + '\'' + "\n" +
                ", mTerminalActionCodeDefault_1F04 ='" + mTerminalActionCodeDefault_1F04 + '\'' + "\n" +
                ", mTerminalCapabilities_9F33 ='" + mTerminalCapabilities_9F33 + '\'' + "\n" +
                ", mAdditionalTerminalCapabilities_9F40 ='" + mAdditionalTerminalCapabilities_9F40 + '\'' + "\n" +
                ", mAcquirerID_9F01 ='" + mAcquirerID_9F01 + '\'' + "\n" +
                ", mMerchantCategoryCode_9F15 ='" + mMerchantCategoryCode_9F15 + '\'' + "\n" +
                ", mMerchantID_9F16 ='" + mMerchantID_9F16 + '\'' + "\n" +
                ", mMerchantNameLocation_9F4E ='" + mMerchantNameLocation_9F4E + '\'' + "\n" +
                ", mTerminalID_9F1C ='" + mTerminalID_9F1C + '\'' + "\n" +
                ", mTerminalCountryCode_9F1A ='" + mTerminalCountryCode_9F1A + '\'' + "\n" +
                ", mIFDSerial_9F1E ='" + mIFDSerial_9F1E + '\'' + "\n" +
                ", mTerminalType_9F35 ='" + mTerminalType_9F35 + '\'' + "\n" +
                ", mMaxTargetPercentBiasedRandSelection_1F07 ='" + mMaxTargetPercentBiasedRandSelection_1F07 + '\'' + "\n" +
                ", mTargetPercentBiasedRandSelection_1F08 ='" + mTargetPercentBiasedRandSelection_1F08 + '\'' + "\n" +
                ", mThresholdValueBiasedRandSelection_1F09 ='" + mThresholdValueBiasedRandSelection_1F09 + '\'' + "\n" +
                ", mTransCurrencyCode_5F2A ='" + mTransCurrencyCode_5F2A + '\'' + "\n" +
                ", mTransCurrencyExponent_5F36 ='" + mTransCurrencyExponent_5F36 + '\'' + "\n" +
                ", mTransRefCurrencyCode_9F3C ='" + mTransRefCurrencyCode_9F3C + '\'' + "\n" +
                ", mTransRefCurrencyExponent_9F3D ='" + mTransRefCurrencyExponent_9F3D + '\'' + "\n" +
                '}';
    }

    /**
     * Builds a TLVList by visiting the fields in a fixed sequence and adding one entry per
     * non-empty field, then encodes the whole list. The byte order of the result follows this
     * sequence, not the order in which values were set, and a field set more than once contributes
     * only its last value.
     */
    public byte[] toTlvByteArray() {
        TLVList azTrans = new TLVList();

        // The comparison is written as "".equals(field) so it tests against the empty string
        // literal. Any non-empty floor-limit text, for example the twelve-character string from
        // the Long setter, is handed to BytesUtil.hexString2Bytes as text and paired with the
        // floor-limit tag bytes.
        if (!"".equals(mTerminalFloorLimit_9F1B)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalFloorLimit_9F1B)));
        }

        // The three action-code fields that follow each go through the same hex conversion path,
        // each under its own tag from PaymentTags.
        if (!"".equals(mTerminalActionCodeDenial_1F05)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalActionCodeDenial_1F05)));
        }

        if (!"".equals(mTerminalActionCodeOnline_1F06)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalActionCodeOnline_1F06)));
        }

        if (!"".equals(mTerminalActionCodeDefault_1F04)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalActionCodeDefault_1F04)));
        }

        if (!"".equals(mTerminalCapabilities_9F33)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalCapabilities_9F33)));
        }

        if (!"".equals(mAdditionalTerminalCapabilities_9F40)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(mAdditionalTerminalCapabilities_9F40)));
        }

        if (!"".equals(mAcquirerID_9F01)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.ACQUIRER_ID.getTagBytes(), BytesUtil.hexString2Bytes(mAcquirerID_9F01)));
        }

        if (!"".equals(mMerchantCategoryCode_9F15)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.MERCHANT_CATEGORY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mMerchantCategoryCode_9F15)));
        }

        // The merchant identifier is not hex-converted. getBytes() takes its characters in the
        // platform default charset, which is UTF-8 on Android, so "M123" becomes the four bytes of
        // those letters and digits.
        if (!"".equals(mMerchantID_9F16)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.MERCHANT_IDENTIFIER.getTagBytes(), mMerchantID_9F16.getBytes()));
        }

        // The terminal identification is also encoded from its raw characters rather than parsed
        // as hex, so a hex-looking value such as "0A" becomes two character bytes, not one byte.
        if (!"".equals(mTerminalID_9F1C)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_IDENTIFICATION.getTagBytes(), mTerminalID_9F1C.getBytes()));
        }

        if (!"".equals(mTerminalCountryCode_9F1A)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_COUNTRY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalCountryCode_9F1A)));
        }

        // The interface device serial number is another raw-character field.
        if (!"".equals(mIFDSerial_9F1E)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER.getTagBytes(), mIFDSerial_9F1E.getBytes()));
        }

        if (!"".equals(mTerminalType_9F35)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TERMINAL_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalType_9F35)));
        }

        // The merchant name and location is the fourth raw-character field. It is placed after the
        // terminal type here, even though equals and toString list it next to the merchant ID.
        if (!"".equals(mMerchantNameLocation_9F4E)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.MERCHANT_NAME_AND_LOCATION.getTagBytes(), mMerchantNameLocation_9F4E.getBytes()));
        }

        // The three biased-random-selection values from here onward, and the currency code and
        // exponent fields after them, all return to the hex conversion path.
        if (!"".equals(mMaxTargetPercentBiasedRandSelection_1F07)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_MAXIMUM_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(mMaxTargetPercentBiasedRandSelection_1F07)));
        }

        if (!"".equals(mTargetPercentBiasedRandSelection_1F08)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(mTargetPercentBiasedRandSelection_1F08)));
        }

        if (!"".equals(mThresholdValueBiasedRandSelection_1F09)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.FT_THRESHOLD_VALUE_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(mThresholdValueBiasedRandSelection_1F09)));
        }

        if (!"".equals(mTransCurrencyCode_5F2A)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mTransCurrencyCode_5F2A)));
        }

        if (!"".equals(mTransCurrencyExponent_5F36)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(mTransCurrencyExponent_5F36)));
        }

        if (!"".equals(mTransRefCurrencyCode_9F3C)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TRANSACTION_REFERENCE_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mTransRefCurrencyCode_9F3C)));
        }

        if (!"".equals(mTransRefCurrencyExponent_9F3D)) {
            azTrans.addTLV(TLV.fromData(PaymentTags.TRANSACTION_REFERENCE_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(mTransRefCurrencyExponent_9F3D)));
        }
        // The assembled list is logged at error level under the "FTSDK" tag on every call, before
        // it is encoded, so the log shows exactly which tags were included.
        Log.e("FTSDK", "DefaultParams azTrans " + azTrans.toString());
        // If every field is "", no entry is added, and the result is whatever TLVList.toBinary
        // produces for an empty list.
        return azTrans.toBinary();
    }

    /**
     * Formats a numeric floor limit as decimal text left-padded with zeros to exactly twelve
     * characters. For example, 5000L becomes "5000"; twelve minus four gives eight zeros, and
     * "000000005000" is stored. The result lands in the same field as the String setter, so it is
     * later passed to hexString2Bytes as text.
     */
    public void setmTerminalFloorLimit_9F1B(Long mTerminalFloorLimit_9F1B) {

        // String.valueOf on a Long uses its decimal form. A value of exactly 999999999999 already
        // has twelve digits, so no padding is added.
        String azFloorLimit = String.valueOf(mTerminalFloorLimit_9F1B);

        // A value needing thirteen or more characters, that is 10^12 or larger, is rejected by
        // returning early. No error is raised, and the field keeps whatever value it held before.
        if (azFloorLimit.length() > 12) {
            return;
        }

        // left-pad with zeros to 12 digits
        int azDiff = 12 - azFloorLimit.length();

        // Builds the padding one "0" at a time. When the difference is zero the loop body never
        // runs, and the prefix stays "".
        String azTmpIndex = "";
        for (int i = 0; i < azDiff; i++) {
            azTmpIndex = azTmpIndex + "0";
        }

        // The padded string replaces the field outright, overwriting any value set earlier through
        // the String setter or initDefaultParams.
        this.mTerminalFloorLimit_9F1B = azTmpIndex + azFloorLimit;
    }


}
