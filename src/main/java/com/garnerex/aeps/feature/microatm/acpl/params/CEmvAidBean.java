/*
 * Holds one set of EMV application (AID) parameters as strings, one field per EMV tag, and encodes
 * them as a TLV byte array. Values come in through the individual setters or through
 * initCEmvAidBean, which maps a tag name such as "9F1B" to the matching setter. They go out
 * through toTlvByteArray, which builds a TLVList from PaymentTags tag bytes and values converted
 * by BytesUtil or String.getBytes. Every field starts as an empty string, which the encoder reads
 * as "not set", so a bean built with a non-empty AID and nothing else yields a single TLV entry.
 * equals compares every tag field, and toString gives a multi-line dump for logging.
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
 * Fields are protected and mutable, so setters and subclasses can change any value after
 * construction. The String setters and initCEmvAidBean store values without checking their length
 * or format. The only formatting the class itself does is the zero padding in the Long floor-limit
 * setter.
 */
public class CEmvAidBean implements Serializable {
    /**
     * 必选标签，保存AID码。
     */
    protected String mAID_9F06="";


    /**
     * 必选标签，保存AID选择标识。
     */
    protected String mASI_1F14="";

    /**
     * 保存默认的DDOL。
     */
    protected String mDefaultDDOL_1F02="";

    /**
     * 保存应用版本号。
     */
    protected String mAppVersionNumber_9F09="";

    /**
     * 保存终端最低限额。
     */
    protected String mTerminalFloorLimit_9F1B="";

    /**
     * 保存偏置随机选择门限。
     */
    protected String mThresholdValueBiasedRandSelection_1F09="";

    /**
     * 保存终端目标的最大百分比。
     */
    protected String mMaxTargetPercentBiasedRandSelection_1F07="";

    /**
     * 保存偏置随机选择目标百分比。
     */
    protected String mTargetPercentBiasedRandSelection_1F08="";

    /**
     * 保存否决行为代码。
     */
    protected String mTerminalActionCodeDenial_1F05="";

    /**
     * 保存联机行为代码。
     */
    protected String mTerminalActionCodeOnline_1F06="";

    /**
     * 保存缺省行为代码。
     */
    protected String mTerminalActionCodeDefault_1F04="";

    /**
     * Terminal capabilities, held like most binary fields as a hex string. initCEmvAidBean fills
     * it from tag 9F33, and toTlvByteArray hex-decodes it under PaymentTags.TERMINAL_CAPABILITIES.
     */
    protected String mTerminalCapabilities_9F33="";

    /**
     * 保存附加终端性能。
     */
    protected String mAdditionalTerminalCapabilities_9F40="";

    /**
     * 保存收单行标识。
     */
    protected String mAcquirerID_9F01="";

    /**
     * 保存商户类别代码。
     */
    protected String mMerchantCategoryCode_9F15="";

    /**
     * 保存商户号。
     */
    protected String mMerchantID_9F16="";

    /**
     * 保存商户名称。
     */
    protected String mMerchantNameLocation_9F4E="";

    /**
     * 保存终端号。
     */
    protected String mTerminalID_9F1C="";

    /**
     * 保存交易货币指数
     */
    protected String mTransCurrencyExponent_5F36="";

    /**
     * 保存交易参考货币。
     */
    protected String mTransRefCurrencyCode_9F3C="";

    /**
     * 保存交易参考指数。
     */
    protected String mTransRefCurrencyExponent_9F3D="";

    /**
     * 保存终端风险管理数据。
     */
    protected String mTerminalRiskManageData_9F1D="";

    /**
     * 保存默认的TDOL。
     */
    protected String mDefaultTDOL_1F03="";

    /**
     * 保存终端国家代码
     */
    protected String mTerminalCountryCode_9F1A = "";

    /**
     * 保存接口设备序列。
     */
    protected String mIFDSerial_9F1E = "";

    /**
     * 保存货币代码
     */
    protected String mTransCurrencyCode_5F2A = "";

    /**
     * 终端类型。
     */
    protected String mTerminalType_9F35="";

    /**
     * 保存检查floor的开关。
     */
    protected String TransSupportFloorlimitCheck_1F12 = "";
    /**
     * 保存交易日志支持开关。
     */
    protected String TransSupportTransLog_1F13 = "";
    /**
     * 保存随机交易选择支持开关。
     */
    protected String TransSupportRandomTransSelection_1F15 = "";
    /**
     * 保存检查velocity的开关。
     */
    protected String TransSupportVelocityCheck_1F16 = "";

    /**
     * 保存内核强制联机请求。
     */
    protected String TransForceOnline_1F0A = "";


    /**
     * Seeds only the AID. Every other field keeps its empty default and is left out of
     * toTlvByteArray until set. Passing null stores null, which the encoder's empty-string checks
     * do not treat as unset.
     */
    public CEmvAidBean(String mAID_9F06) {
        this.mAID_9F06 = mAID_9F06;
    }


    /**
     * Two beans are equal only when they have the same runtime class and all 32 tag fields match
     * under Objects.equals, which counts two nulls as equal. The long expression ORs together one
     * mismatch test per field and maps a true result to false, so it reads as "no field differs".
     */
    @RequiresApi
    @Override
    public boolean equals(Object o) {
        // A reference to the same object skips the field-by-field comparison.
        if (this == o) return true;
        // Because getClass is used rather than instanceof, a subclass instance never equals a
        // plain CEmvAidBean, even when every field is identical.
        if (o == null || getClass() != o.getClass()) return false;
        CEmvAidBean that = (CEmvAidBean) o;
        // The || chain stops at the first differing field. For example, two beans with the same
        // AID but 1F16 set to "01" and "00" make the chain true, so the method returns false. Only
        // when every comparison matches does it return true.
        return (!Objects.equals(mAID_9F06, that.mAID_9F06)
                || !Objects.equals(mASI_1F14, that.mASI_1F14)
                || !Objects.equals(mDefaultDDOL_1F02, that.mDefaultDDOL_1F02)
                || !Objects.equals(mAppVersionNumber_9F09, that.mAppVersionNumber_9F09)
                || !Objects.equals(mTerminalFloorLimit_9F1B, that.mTerminalFloorLimit_9F1B)
                || !Objects.equals(mThresholdValueBiasedRandSelection_1F09, that.mThresholdValueBiasedRandSelection_1F09)
                || !Objects.equals(mMaxTargetPercentBiasedRandSelection_1F07, that.mMaxTargetPercentBiasedRandSelection_1F07)
                || !Objects.equals(mTargetPercentBiasedRandSelection_1F08, that.mTargetPercentBiasedRandSelection_1F08)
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
                || !Objects.equals(mTransCurrencyExponent_5F36, that.mTransCurrencyExponent_5F36)
                || !Objects.equals(mTransRefCurrencyCode_9F3C, that.mTransRefCurrencyCode_9F3C)
                || !Objects.equals(mTransRefCurrencyExponent_9F3D, that.mTransRefCurrencyExponent_9F3D)
                || !Objects.equals(mTerminalRiskManageData_9F1D, that.mTerminalRiskManageData_9F1D)
                || !Objects.equals(mDefaultTDOL_1F03, that.mDefaultTDOL_1F03)
                || !Objects.equals(mTerminalCountryCode_9F1A, that.mTerminalCountryCode_9F1A)
                || !Objects.equals(mIFDSerial_9F1E, that.mIFDSerial_9F1E)
                || !Objects.equals(mTransCurrencyCode_5F2A, that.mTransCurrencyCode_5F2A)
                || !Objects.equals(TransSupportFloorlimitCheck_1F12, that.TransSupportFloorlimitCheck_1F12)
                || !Objects.equals(TransSupportTransLog_1F13, that.TransSupportTransLog_1F13)
                || !Objects.equals(TransSupportRandomTransSelection_1F15, that.TransSupportRandomTransSelection_1F15)
                || !Objects.equals(TransForceOnline_1F0A, that.TransForceOnline_1F0A)
                || !Objects.equals(mTerminalType_9F35, that.mTerminalType_9F35) || !Objects.equals((TransSupportVelocityCheck_1F16), that.TransSupportVelocityCheck_1F16)) ? false : true;
    }

    /**
     * Getters return the stored string unchanged. An unset tag comes back as "" rather than null,
     * unless null was stored through a setter or initCEmvAidBean.
     */
    public String getTransForceOnline_1F0A() {
        return TransForceOnline_1F0A;
    }

    public String getTransSupportFloorlimitCheck_1F12() {
        return TransSupportFloorlimitCheck_1F12;
    }

    public String getTransSupportRandomTransSelection_1F15() {
        return TransSupportRandomTransSelection_1F15;
    }

    public String getTransSupportTransLog_1F13() {
        return TransSupportTransLog_1F13;
    }

    public String getTransSupportVelocityCheck_1F16() {
        return TransSupportVelocityCheck_1F16;
    }

    /**
     * Returns the AID exactly as it was given to the constructor, setmAID_9F06 or initCEmvAidBean,
     * in whatever case it was supplied.
     */
    public String getmAID_9F06() {
        return mAID_9F06;
    }

    public String getmASI_1F14() {
        return mASI_1F14;
    }

    public String getmAcquirerID_9F01() {
        return mAcquirerID_9F01;
    }

    public String getmAdditionalTerminalCapabilities_9F40() {
        return mAdditionalTerminalCapabilities_9F40;
    }

    public String getmAppVersionNumber_9F09() {
        return mAppVersionNumber_9F09;
    }

    public String getmDefaultDDOL_1F02() {
        return mDefaultDDOL_1F02;
    }

    public String getmDefaultTDOL_1F03() {
        return mDefaultTDOL_1F03;
    }

    /**
     * Returned as plain text, which is the form toTlvByteArray encodes with getBytes rather than
     * by hex decoding.
     */
    public String getmIFDSerial_9F1E() {
        return mIFDSerial_9F1E;
    }

    public String getmMaxTargetPercentBiasedRandSelection_1F07() {
        return mMaxTargetPercentBiasedRandSelection_1F07;
    }

    public String getmMerchantCategoryCode_9F15() {
        return mMerchantCategoryCode_9F15;
    }

    /**
     * Plain-text merchant identifier, sent by toTlvByteArray as the string's bytes, not
     * hex-decoded.
     */
    public String getmMerchantID_9F16() {
        return mMerchantID_9F16;
    }

    /**
     * Plain text as well. toTlvByteArray adds it late in the output, after tag 1F0A.
     */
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

    /**
     * After the Long setter this is the zero-padded 12-character form, for example "000000005000".
     * After the String setter or initCEmvAidBean it is whatever text was passed.
     */
    public String getmTerminalFloorLimit_9F1B() {
        return mTerminalFloorLimit_9F1B;
    }

    /**
     * Plain-text terminal identifier, encoded by toTlvByteArray through getBytes like 9F16, 9F1E
     * and 9F4E.
     */
    public String getmTerminalID_9F1C() {
        return mTerminalID_9F1C;
    }

    public String getmTerminalRiskManageData_9F1D() {
        return mTerminalRiskManageData_9F1D;
    }

    /**
     * Terminal type as stored. toTlvByteArray hex-decodes it when it is non-empty and places it
     * last in the output.
     */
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
     * Sends one tag/value pair to its setter by comparing the tag case-insensitively, so "9f1b"
     * and "9F1B" both reach the floor-limit setter. A tag that matches no branch is logged and
     * then ignored without error. The value is stored unchanged, with no hex or length check. A
     * null tag throws NullPointerException at the first equalsIgnoreCase call, and a repeated tag
     * overwrites the earlier value.
     */
    public void initCEmvAidBean(String tag, String value) {
        // Every pair is logged at info level before matching, including unknown tags and the raw
        // values of merchant and terminal identifiers.
        Log.i("initCEmvClAidBean", "initCEmvClAidBean : tag = " + tag + "; value = " + value);

        // Each tag appears in only one branch, so the first-match order does not change the
        // result. Tag 9F1B reaches the String overload, so values taken this way are not
        // zero-padded as the Long overload would pad them.
        if (tag.equalsIgnoreCase("9F06")) setmAID_9F06(value);
        else if (tag.equalsIgnoreCase("1F14")) setmASI_1F14(value);
        else if (tag.equalsIgnoreCase("1F02")) setmDefaultDDOL_1F02(value);
        else if (tag.equalsIgnoreCase("9F09")) setmAppVersionNumber_9F09(value);
        else if (tag.equalsIgnoreCase("9F1B")) setmTerminalFloorLimit_9F1B(value);
        else if (tag.equalsIgnoreCase("1F09"))
            setmThresholdValueBiasedRandSelection_1F09(value);
        else if (tag.equalsIgnoreCase("1F07"))
            setmMaxTargetPercentBiasedRandSelection_1F07(value);
        else if (tag.equalsIgnoreCase("1F08"))
            setmTargetPercentBiasedRandSelection_1F08(value);
        else if (tag.equalsIgnoreCase("1F05"))
            setmTerminalActionCodeDenial_1F05(value);
        else if (tag.equalsIgnoreCase("1F06"))
            setmTerminalActionCodeOnline_1F06(value);
        else if (tag.equalsIgnoreCase("1F04"))
            setmTerminalActionCodeDefault_1F04(value);
        else if (tag.equalsIgnoreCase("9F33")) setmTerminalCapabilities_9F33(value);
        else if (tag.equalsIgnoreCase("9F40"))
            setmAdditionalTerminalCapabilities_9F40(value);
        else if (tag.equalsIgnoreCase("9F01")) setmAcquirerID_9F01(value);
        else if (tag.equalsIgnoreCase("9F15")) setmMerchantCategoryCode_9F15(value);
        else if (tag.equalsIgnoreCase("9F16")) setmMerchantID_9F16(value);
        else if (tag.equalsIgnoreCase("9F4E")) setmMerchantNameLocation_9F4E(value);
        else if (tag.equalsIgnoreCase("9F1C")) setmTerminalID_9F1C(value);
        else if (tag.equalsIgnoreCase("5F36"))
            setmTransCurrencyExponent_5F36(value);
        else if (tag.equalsIgnoreCase("9F3C"))
            setmTransRefCurrencyCode_9F3C(value);
        else if (tag.equalsIgnoreCase("9F3D"))
            setmTransRefCurrencyExponent_9F3D(value);
        else if (tag.equalsIgnoreCase("9F1D")) setmTerminalRiskManageData_9F1D(value);
        else if (tag.equalsIgnoreCase("1F03")) setmDefaultTDOL_1F03(value);
        else if (tag.equalsIgnoreCase("9F1A")) setmTerminalCountryCode_9F1A(value);
        else if (tag.equalsIgnoreCase("9F1E")) setmIFDSerial_9F1E(value);
        else if (tag.equalsIgnoreCase("5F2A")) setmTransCurrencyCode_5F2A(value);
        else if (tag.equalsIgnoreCase("1F12"))
            setTransSupportFloorlimitCheck_1F12(value);
        else if (tag.equalsIgnoreCase("1F13"))
            setTransSupportTransLog_1F13(value);
        else if (tag.equalsIgnoreCase("1F15"))
            setTransSupportRandomTransSelection_1F15(value);
        else if (tag.equalsIgnoreCase("1F16"))
            setTransSupportVelocityCheck_1F16(value);
        else if (tag.equalsIgnoreCase("1F0A")) setTransForceOnline_1F0A(value);
        else if (tag.equalsIgnoreCase("9F35")) setmTerminalType_9F35(value);

    }

    /**
     * Setters assign without checking. Storing "" is how a field is dropped from toTlvByteArray's
     * output.
     */
    public void setTransForceOnline_1F0A(String transForceOnline_1F0A) {
        TransForceOnline_1F0A = transForceOnline_1F0A;
    }

    public void setTransSupportFloorlimitCheck_1F12(String transSupportFloorlimitCheck_1F12) {
        TransSupportFloorlimitCheck_1F12 = transSupportFloorlimitCheck_1F12;
    }

    public void setTransSupportRandomTransSelection_1F15(String transSupportRandomTransSelection_1F15) {
        TransSupportRandomTransSelection_1F15 = transSupportRandomTransSelection_1F15;
    }

    public void setTransSupportTransLog_1F13(String transSupportTransLog_1F13) {
        TransSupportTransLog_1F13 = transSupportTransLog_1F13;
    }

    public void setTransSupportVelocityCheck_1F16(String transSupportVelocityCheck_1F16) {
        TransSupportVelocityCheck_1F16 = transSupportVelocityCheck_1F16;
    }

    /**
     * Changing the AID after construction also changes equality, because equals compares it like
     * any other field.
     */
    public void setmAID_9F06(String mAID_9F06) {
        this.mAID_9F06 = mAID_9F06;
    }

    public void setmASI_1F14(String mASI_1F14) {
        this.mASI_1F14 = mASI_1F14;
    }

    public void setmAcquirerID_9F01(String mAcquirerID_9F01) {
        this.mAcquirerID_9F01 = mAcquirerID_9F01;
    }

    public void setmAdditionalTerminalCapabilities_9F40(String mAdditionalTerminalCapabilities_9F40) {
        this.mAdditionalTerminalCapabilities_9F40 = mAdditionalTerminalCapabilities_9F40;
    }

    public void setmAppVersionNumber_9F09(String mAppVersionNumber_9F09) {
        this.mAppVersionNumber_9F09 = mAppVersionNumber_9F09;
    }

    public void setmDefaultDDOL_1F02(String mDefaultDDOL_1F02) {
        this.mDefaultDDOL_1F02 = mDefaultDDOL_1F02;
    }

    public void setmDefaultTDOL_1F03(String mDefaultTDOL_1F03) {
        this.mDefaultTDOL_1F03 = mDefaultTDOL_1F03;
    }

    /**
     * Expected as plain text: toTlvByteArray sends the characters' bytes, so hex digits here would
     * be sent as their characters rather than decoded.
     */
    public void setmIFDSerial_9F1E(String mIFDSerial_9F1E) {
        this.mIFDSerial_9F1E = mIFDSerial_9F1E;
    }

    public void setmMaxTargetPercentBiasedRandSelection_1F07(String mMaxTargetPercentBiasedRandSelection_1F07) {
        this.mMaxTargetPercentBiasedRandSelection_1F07 = mMaxTargetPercentBiasedRandSelection_1F07;
    }

    public void setmMerchantCategoryCode_9F15(String mMerchantCategoryCode_9F15) {
        this.mMerchantCategoryCode_9F15 = mMerchantCategoryCode_9F15;
    }

    /**
     * Expected as plain text, for the same reason as 9F1E. For example, an eight-character ASCII
     * identifier becomes an eight-byte TLV value.
     */
    public void setmMerchantID_9F16(String mMerchantID_9F16) {
        this.mMerchantID_9F16 = mMerchantID_9F16;
    }

    /**
     * Plain text, sent as the string's bytes, so its TLV length is the byte count of the text in
     * the default charset.
     */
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
     * This overload stores the value as given. The Long overload is the one that produces the
     * 12-digit zero-padded form.
     */
    public void setmTerminalFloorLimit_9F1B(String mTerminalFloorLimit_9F1B) {
        this.mTerminalFloorLimit_9F1B = mTerminalFloorLimit_9F1B;
    }

    /**
     * 将金额左补零至12位后保存；超过12位时不修改。
     */
    public void setmTerminalFloorLimit_9F1B(Long mTerminalFloorLimit_9F1B) {

        // String.valueOf gives the decimal digits, so 5000L becomes "5000" with length 4.
        String stringDate = String.valueOf(mTerminalFloorLimit_9F1B);
        int length = stringDate.length();
        // A value longer than 12 characters, such as 1234567890123L with 13 digits, returns early.
        // The previous floor limit stays in place and no error is raised.
        if (stringDate.length() > 12)
            return;
        else {
            // dif is the number of zeros needed to reach exactly 12 characters. For "5000" dif is
            // 8, and a 12-digit input gets dif 0 and is stored as it is.
            int dif = 12 - length;
            String difStr = "";
            // Builds the zero prefix one character at a time. At most 12 iterations are possible,
            // since length is at least 1.
            for (int i = 0; i < dif; i++) {
                difStr += "0";
            }
            // For 5000L this stores "000000005000". toTlvByteArray later passes this digit string
            // to hexString2Bytes like the other hex fields.
            this.mTerminalFloorLimit_9F1B = difStr + stringDate;
        }

    }

    /**
     * Plain text: toTlvByteArray encodes this value with getBytes, not hexString2Bytes.
     */
    public void setmTerminalID_9F1C(String mTerminalID_9F1C) {
        this.mTerminalID_9F1C = mTerminalID_9F1C;
    }

    public void setmTerminalRiskManageData_9F1D(String mTerminalRiskManageData_9F1D) {
        this.mTerminalRiskManageData_9F1D = mTerminalRiskManageData_9F1D;
    }

    /**
     * Stored as given. The encoder hex-decodes it, so it should be a hex digit string.
     */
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
     * Multi-line dump for logs and debugging. It prints 28 of the 32 fields: the switches 1F12,
     * 1F13, 1F15 and 1F16 are not printed and have to be read through their getters.
     */
    @Override
    public String toString() {
        // Values are concatenated raw, so a null field prints as null and an empty one as ''. The
        // header text reads CEmvClAidBean.
        return "CEmvClAidBean{\n" +
                "mAID_9F06='" + mAID_9F06 + '\'' +
                "\n, mASI_1F14 =='" + mASI_1F14 + '\'' +
                "\n, mDefaultDDOL_1F02 ='" + mDefaultDDOL_1F02 + '\'' +
                "\n, mAppVersionNumber_9F09 ='" + mAppVersionNumber_9F09 + '\'' +
                "\n, mTerminalFloorLimit_9F1B ='" + mTerminalFloorLimit_9F1B + '\'' +
                "\n, mThresholdValueBiasedRandSelection_1F09 ='" + mThresholdValueBiasedRandSelection_1F09 + '\'' +
                "\n, mMaxTargetPercentBiasedRandSelection_1F07 ='" + mMaxTargetPercentBiasedRandSelection_1F07 + '\'' +
                "\n, mTargetPercentBiasedRandSelection_1F08 ='" + mTargetPercentBiasedRandSelection_1F08 + '\'' +
                "\n, mTerminalActionCodeDenial_1F05 ='" + mTerminalActionCodeDenial_1F05 + '\'' +
                "\n, mTerminalActionCodeOnline_1F06 ='" + mTerminalActionCodeOnline_1F06 + '\'' +
                "\n, mTerminalActionCodeDefault_1F04 ='" + mTerminalActionCodeDefault_1F04 + '\'' +
                "\n, mTerminalCapabilities_9F33 ='" + mTerminalCapabilities_9F33 + '\'' +
                "\n, mAdditionalTerminalCapabilities_9F40 ='" + mAdditionalTerminalCapabilities_9F40 + '\'' +
                "\n, mAcquirerID_9F01 ='" + mAcquirerID_9F01 + '\'' +
                "\n, mMerchantCategoryCode_9F15 ='" + mMerchantCategoryCode_9F15 + '\'' +
                "\n, mMerchantID_9F16 ='" + mMerchantID_9F16 + '\'' +
                "\n, mMerchantNameLocation_9F4E ='" + mMerchantNameLocation_9F4E + '\'' +
                "\n, mTerminalID_9F1C ='" + mTerminalID_9F1C + '\'' +
                "\n, mTransCurrencyExponent_5F36 ='" + mTransCurrencyExponent_5F36 + '\'' +
                "\n, mTransRefCurrencyCode_9F3C ='" + mTransRefCurrencyCode_9F3C + '\'' +
                "\n, mTransRefCurrencyExponent_9F3D ='" + mTransRefCurrencyExponent_9F3D + '\'' +
                "\n, mTerminalRiskManageData_9F1D ='" + mTerminalRiskManageData_9F1D + '\'' +
                "\n, mDefaultTDOL_1F03 ='" + mDefaultTDOL_1F03 + '\'' +
                "\n, mTerminalCountryCode_9F1A ='" + mTerminalCountryCode_9F1A + '\'' +
                "\n, mIFDSerial_9F1E ='" + mIFDSerial_9F1E + '\'' +
                "\n, mTransCurrencyCode_5F2A ='" + mTransCurrencyCode_5F2A + '\'' +
                "\n, TransForceOnline_1F0A ='" + TransForceOnline_1F0A + '\'' +
                "\n, mTerminalType_9F35 ='" + mTerminalType_9F35 + '\'' +
                "\n}";
    }

    /**
     * Encodes each non-empty field as a TLV entry and returns the concatenated binary form. The
     * entries are added in the fixed order of the checks below, not in the order they were set.
     * Most values must be hex strings, because they are decoded with hexString2Bytes. Tags 9F16,
     * 9F1C, 9F1E and 9F4E are instead encoded as the raw character bytes of the string,
     * using the platform default charset. Those four must therefore be given as plain text, not
     * hex. A bean with only empty fields yields the binary of an empty list.
     */
    public byte[] toTlvByteArray() {

        // A fresh list is built on each call, so repeated calls reflect the current field values
        // and keep no state between calls.
        TLVList tlvList = new TLVList();

        // Only the empty string counts as unset. A field holding null passes this test and is
        // handed to the encoder.
        if(!"".equals(mAID_9F06)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.AID_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(mAID_9F06)));
        }
        if(!"".equals(mASI_1F14)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR.getTagBytes(), BytesUtil.hexString2Bytes(mASI_1F14)));
        }
        if(!"".equals(mDefaultDDOL_1F02)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_DEFAULT_DYNAMIC_DATA_DDOL.getTagBytes(), BytesUtil.hexString2Bytes(mDefaultDDOL_1F02)));
        }
        if(!"".equals(mAppVersionNumber_9F09)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.APP_VERSION_NUMBER_TERMINAL.getTagBytes(), BytesUtil.hexString2Bytes(mAppVersionNumber_9F09)));
        }
        // The floor limit is hex-decoded like the fields around it. The Long setter's padded
        // digits, for example "000000005000", reach hexString2Bytes unchanged.
        if(!"".equals(mTerminalFloorLimit_9F1B)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_FLOOR_LIMIT.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalFloorLimit_9F1B)));
        }
        if(!"".equals(mThresholdValueBiasedRandSelection_1F09)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_THRESHOLD_VALUE_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(mThresholdValueBiasedRandSelection_1F09)));
        }
        if(!"".equals(mMaxTargetPercentBiasedRandSelection_1F07)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_MAXIMUM_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(mMaxTargetPercentBiasedRandSelection_1F07)));
        }
        if(!"".equals(mTargetPercentBiasedRandSelection_1F08)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(mTargetPercentBiasedRandSelection_1F08)));
        }
        if(!"".equals(mTerminalActionCodeDenial_1F05)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalActionCodeDenial_1F05)));
        }
        if(!"".equals(mTerminalActionCodeOnline_1F06)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalActionCodeOnline_1F06)));
        }
        if(!"".equals(mTerminalActionCodeDefault_1F04)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalActionCodeDefault_1F04)));
        }
        if(!"".equals(mTerminalCapabilities_9F33)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalCapabilities_9F33)));
        }
        if(!"".equals(mAdditionalTerminalCapabilities_9F40)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagBytes(), BytesUtil.hexString2Bytes(mAdditionalTerminalCapabilities_9F40)));
        }
        if(!"".equals(mAcquirerID_9F01)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.ACQUIRER_ID.getTagBytes(), BytesUtil.hexString2Bytes(mAcquirerID_9F01)));
        }
        if(!"".equals(mMerchantCategoryCode_9F15)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.MERCHANT_CATEGORY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mMerchantCategoryCode_9F15)));
        }
        // Unlike its neighbours, the merchant identifier is converted with getBytes, so its TLV
        // length equals the byte length of the text rather than half the string length.
        if(!"".equals(mMerchantID_9F16)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.MERCHANT_IDENTIFIER.getTagBytes(), mMerchantID_9F16.getBytes()));
        }
        // Terminal identification follows the plain-text path as well, and is added directly after
        // 9F16.
        if(!"".equals(mTerminalID_9F1C)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_IDENTIFICATION.getTagBytes(), mTerminalID_9F1C.getBytes()));
        }
        if(!"".equals(mTransCurrencyExponent_5F36)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(mTransCurrencyExponent_5F36)));
        }
        if(!"".equals(mTransRefCurrencyCode_9F3C)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TRANSACTION_REFERENCE_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mTransRefCurrencyCode_9F3C)));
        }
        if(!"".equals(mTransRefCurrencyExponent_9F3D)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TRANSACTION_REFERENCE_CURRENCY_EXP.getTagBytes(), BytesUtil.hexString2Bytes(mTransRefCurrencyExponent_9F3D)));
        }
        if(!"".equals(mTerminalRiskManageData_9F1D)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_RISK_MANAGEMENT_DATA.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalRiskManageData_9F1D)));
        }
        if(!"".equals(mDefaultTDOL_1F03)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_DEFAULT_TRANSACTION_CERTIFICATE_DATA_OBJECT_LIST.getTagBytes(), BytesUtil.hexString2Bytes(mDefaultTDOL_1F03)));
        }
        // Country code and the 5F2A currency code go through hexString2Bytes, so they must be
        // supplied as hex digit strings.
        if(!"".equals(mTerminalCountryCode_9F1A)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_COUNTRY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalCountryCode_9F1A)));
        }
        // Interface device serial follows the plain-text getBytes path like 9F16 and 9F1C.
        if(!"".equals(mIFDSerial_9F1E)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER.getTagBytes(), mIFDSerial_9F1E.getBytes()));
        }
        if(!"".equals(mTransCurrencyCode_5F2A)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.TRANSACTION_CURRENCY_CODE.getTagBytes(), BytesUtil.hexString2Bytes(mTransCurrencyCode_5F2A)));
        }
        // The switches 1F12, 1F13, 1F15 and 1F16 and force-online 1F0A are added one after
        // another, each only when set. An unset switch sends no tag at all rather than a default
        // value.
        if(!"".equals(TransSupportFloorlimitCheck_1F12)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_EMV_KERNEL_SUPPORT_FLOORLIMIT_CHECK.getTagBytes(), BytesUtil.hexString2Bytes(TransSupportFloorlimitCheck_1F12)));
        }
        if(!"".equals(TransSupportTransLog_1F13)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_EMV_KERNEL_SUPPORT_TRANS_LOG.getTagBytes(), BytesUtil.hexString2Bytes(TransSupportTransLog_1F13)));
        }
        if(!"".equals(TransSupportRandomTransSelection_1F15)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_EMV_KERNEL_SUPPORT_RANDOM_TRANS_SELECTION.getTagBytes(), BytesUtil.hexString2Bytes(TransSupportRandomTransSelection_1F15)));
        }
        if(!"".equals(TransSupportVelocityCheck_1F16)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_EMV_KERNEL_SUPPORT_VELOCITY_CHECK.getTagBytes(), BytesUtil.hexString2Bytes(TransSupportVelocityCheck_1F16)));
        }
        if(!"".equals(TransForceOnline_1F0A)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.FT_KERNEL_FORCE_ONLINE.getTagBytes(), BytesUtil.hexString2Bytes(TransForceOnline_1F0A)));
        }
        // Merchant name and location is added here, after 1F0A and not beside 9F16 where its field
        // sits. Its position in the binary output follows this line.
        if(!"".equals(mMerchantNameLocation_9F4E)) {
            tlvList.addTLV(TLV.fromData(PaymentTags.MERCHANT_NAME_AND_LOCATION.getTagBytes(), mMerchantNameLocation_9F4E.getBytes()));
        }
        if(!"".equals(mTerminalType_9F35)) {
            // The terminal type is hex-decoded. A value of "22", for example, becomes the single
            // byte 0x22.
            tlvList.addTLV(TLV.fromData(PaymentTags.TERMINAL_TYPE.getTagBytes(), BytesUtil.hexString2Bytes(mTerminalType_9F35)));
        }

        // Logs the whole assembled list at error level under the FTSDK label each time the array
        // is built, including merchant and terminal identifiers.
        Log.e("FTSDK","EMV azTrans "+tlvList.toString());

        // toBinary serialises the entries in the order they were added above, which is the fixed
        // order of the checks and not the order the fields were set.
        return tlvList.toBinary();
    }
}
