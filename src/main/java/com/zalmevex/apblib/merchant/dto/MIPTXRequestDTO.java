/*
 * Holds the body of a transaction request that carries an OTP and a payment reference number along
 * with session, channel, language and version values. Gson writes each field under the key in its
 * @SerializedName, and with default settings any field left null is omitted from the JSON.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class MIPTXRequestDTO {

    /**
     * apiMode is a free-form String. Nothing in this class restricts its values.
     */
    @SerializedName("apiMode")
    private String apiMode;
    @SerializedName("channel")
    private String channel;
    @SerializedName("endMerchantName")
    private String endMerchantName;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("otp")
    private String otp;
    /**
     * Here the field and its JSON key are both "paymentRefNo", unlike the response DTO, whose
     * paymentRefNo field reads a different key.
     */
    @SerializedName("paymentRefNo")
    private String paymentRefNo;
    @SerializedName("ver")
    private String ver;

    public String getApiMode() {
        return apiMode;
    }

    public String getChannel() {
        return channel;
    }

    public String getEndMerchantName() {
        return endMerchantName;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public String getVer() {
        return ver;
    }

    public void setApiMode(String apiMode) {
        this.apiMode = apiMode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEndMerchantName(String endMerchantName) {
        this.endMerchantName = endMerchantName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
