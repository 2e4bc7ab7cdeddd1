/*
 * Carries the fields sent to the server to ask for an OTP: account, amount, customer and shop
 * details, plus session and version strings. Callers fill it through the setters, and Gson turns
 * it into JSON using each @SerializedName value as the key, so the Java field names can change
 * without changing the wire format. Every field is a String, and nothing in this class checks or
 * formats a value before it is sent.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class SendOtpRequestDTO {

    @SerializedName("accountNo")
    private String accountNo;

    /**
     * Sent as text, so a format such as "100.00" versus "100" is the caller's choice and reaches
     * the server unchanged.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("channel")
    private String channel;

    @SerializedName("customerId")
    private String customerId;

    /**
     * FName and LName are the only keys in this class that start with a capital letter, and the
     * server receives exactly those spellings.
     */
    @SerializedName("FName")
    private String FName;

    /**
     * This key is camel-cased feSessionId, while SendOTPIntraResponseDTO.DataDTO reads a
     * lower-case fesessionid, so the two keys do not match.
     */
    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("LName")
    private String LName;

    @SerializedName("languageId")
    private String languageId;

    /**
     * A free-form string; no allowed values are enforced here.
     */
    @SerializedName("otpReqFor")
    private String otpReqFor;

    @SerializedName("shopName")
    private String shopName;

    @SerializedName("txnId")
    private String txnId;

    /**
     * Sent under the key ver, separately from appVersion; both keys travel in the same request.
     */
    @SerializedName("ver")
    private String ver;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFName() {
        return FName;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLName() {
        return LName;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getOtpReqFor() {
        return otpReqFor;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getVer() {
        return ver;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtpReqFor(String otpReqFor) {
        this.otpReqFor = otpReqFor;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
