/*
 * Request body that sends beneficiary account details together with an OTP code, a verification
 * token and an mPIN. Gson serializes it using the @SerializedName keys. It does not extend
 * GenericRequestDTO, so the session, channel and version fields are declared here, and callers set
 * every value through setters.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyBeneIntraRequestDTO {
    @SerializedName("bankName")
    private String bankName;

    /**
     * The field mPin maps to the lower-case key mpin, and its accessors are spelled getmPin and
     * setmPin. Any renaming must keep that key.
     */
    @SerializedName("mpin")
    private String mPin;

    @SerializedName("channel")
    private String channel;

    @SerializedName("beneAccNo")
    private String beneAccNo;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("ifsc")
    private String ifsc;

    /**
     * The key is langId, not the languageId used by the other request DTOs here.
     */
    @SerializedName("langId")
    private String langId;

    @SerializedName("beneMobNo")
    private String beneMobNo;

    /**
     * ver is this class's version key; it declares no appVersion field.
     */
    @SerializedName("ver")
    private String ver;

    /**
     * A String rather than a Boolean, so it is sent in quotes as whatever text the caller set.
     */
    @SerializedName("newCustomer")
    private String newCustomer;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * A plain string, so leading zeros in the code are kept as typed.
     */
    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("beneType")
    private String beneType;

    /**
     * Keyed verToken, while the OTP response DTOs read their token under verificationToken, so
     * carrying the value over is done by the caller.
     */
    @SerializedName("verToken")
    private String verToken;

    /**
     * Set through setAftRegistered and read by Gson through reflection. While it is null, a
     * default Gson instance leaves the key out.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;

    public String getBankName() {
        return bankName;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneMobNo() {
        return beneMobNo;
    }

    public String getBeneType() {
        return beneType;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFeSessionId() { return feSessionId; }

    public String getIfsc() {
        return ifsc;
    }

    public String getLangId() {
        return langId;
    }

    public String getNewCustomer() {
        return newCustomer;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getVer() {
        return ver;
    }

    public String getVerToken() {
        return verToken;
    }

    public String getmPin() {
        return mPin;
    }

    public void setAftRegistered(Boolean  aftRegistered) {
        this.aftRegistered=aftRegistered;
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

    public void setBeneType(String beneType) {
        this.beneType = beneType;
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

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }
}
