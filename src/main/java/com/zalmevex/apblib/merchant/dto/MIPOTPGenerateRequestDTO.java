/*
 * Holds the body of an OTP generation request, which Gson serializes using the JSON key given in
 * each field's @SerializedName. Every value is a String, the amount included, so the caller has to
 * format numbers before setting them. A field left unset stays null, and Gson's default settings
 * leave null fields out of the output.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class MIPOTPGenerateRequestDTO {
    /**
     * The amount travels as text, so Gson applies no numeric formatting to it.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("channel")
    private String channel;
    @SerializedName("customerNo")
    private String customerNo;
    @SerializedName("endMerchantName")
    private String endMerchantName;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * The field is named languageId here, while DialogRefund's request uses a setter named
     * setLangId. Each DTO has its own key.
     */
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("ver")
    private String ver;

    public String getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerNo() {
        return customerNo;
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

    public String getVer() {
        return ver;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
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

    public void setVer(String ver) {
        this.ver = ver;
    }
}
