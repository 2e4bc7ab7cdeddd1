/*
 * Holds the values of a VerifyBeniAccount request as a mutable bean that Gson turns into JSON,
 * with each field written under the key named in its @SerializedName annotation rather than under
 * the Java field name. Callers fill it through the setters in any order and then hand it to Gson.
 * No field is required, defaulted or validated here, so a value left unset stays null, and with
 * Gson's default settings a null field is left out of the output. Amounts, flags and identifiers
 * are all kept as text exactly as supplied, so any formatting, such as decimal places, is the
 * caller's job.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyBeniAccountRequestDTO {


    /**
     * Boxed Boolean rather than boolean, so an unset value is null and is dropped from the JSON
     * instead of being sent as false; a set value is written as a JSON true or false.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;
    /**
     * The amount travels as a string, so a caller passing "100.50" gets exactly that text in the
     * JSON; nothing here parses it, rounds it or checks it against totalTxnAmt or txnCharges.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @SerializedName("beneMobNo")
    private String beneMobNo;
    @SerializedName("beneName")
    private String beneName;
    @SerializedName("channel")
    private String channel;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("ifsc")
    private String ifsc;
    /**
     * The JSON key is "langId" while the field and its accessors use languageId, so JSON carrying
     * a "languageId" key would not fill this field on deserialization.
     */
    @SerializedName("langId")
    private String languageId;
    @SerializedName("loadAmount")
    private String loadAmount;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantUserName")
    private String merchantUserName;
    @SerializedName("mode")
    private String mode;
    /**
     * The mpin value is stored and serialized as the exact string supplied, with no masking, so it
     * appears as given in the JSON that Gson produces; the same holds for otp.
     */
    @SerializedName("mpin")
    private String mpin;
    /**
     * Unlike aftRegistered, newCustomer is a String, so Gson writes the caller's text as a quoted
     * JSON string and never as a JSON boolean; the same holds for otpReq and retryFlag.
     */
    @SerializedName("newCustomer")
    private String newCustomer;
    @SerializedName("otp")
    private String otp;
    @SerializedName("otpReq")
    private String otpReq;
    @SerializedName("refVoltTxnId")
    private String refVoltTxnId;
    @SerializedName("reqType")
    private String reqType;
    @SerializedName("retailerId")
    private String retailerId;
    @SerializedName("retryFlag")
    private String retryFlag;
    @SerializedName("totalTxnAmt")
    private String totalTxnAmt;
    @SerializedName("txnCharges")
    private String txnCharges;
    @SerializedName("txnType")
    private String txnType;

    /**
     * Getters return the stored reference unchanged, which is null when the setter was never
     * called or when Gson found no matching key during deserialization.
     */
    public Boolean getAftRegistered() {
        return aftRegistered;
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

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneMobNo() {
        return beneMobNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLoadAmount() {
        return loadAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public String getMode() {
        return mode;
    }

    public String getMpin() {
        return mpin;
    }

    public String getNewCustomer() {
        return newCustomer;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpReq() {
        return otpReq;
    }

    public String getRefVoltTxnId() {
        return refVoltTxnId;
    }

    public String getReqType() {
        return reqType;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getRetryFlag() {
        return retryFlag;
    }

    public String getTotalTxnAmt() {
        return totalTxnAmt;
    }

    public String getTxnCharges() {
        return txnCharges;
    }

    public String getTxnType() {
        return txnType;
    }

    /**
     * Setters store the argument as given, including null and empty strings, and can be called
     * repeatedly; the value from the last call is the one that gets serialized.
     */
    public void setAftRegistered(Boolean aftRegistered) {
        this.aftRegistered = aftRegistered;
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

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneMobNo(String beneMobNo) {
        this.beneMobNo = beneMobNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLoadAmount(String loadAmount) {
        this.loadAmount = loadAmount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReq(String otpReq) {
        this.otpReq = otpReq;
    }

    public void setRefVoltTxnId(String refVoltTxnId) {
        this.refVoltTxnId = refVoltTxnId;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setRetryFlag(String retryFlag) {
        this.retryFlag = retryFlag;
    }

    public void setTotalTxnAmt(String totalTxnAmt) {
        this.totalTxnAmt = totalTxnAmt;
    }

    public void setTxnCharges(String txnCharges) {
        this.txnCharges = txnCharges;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
