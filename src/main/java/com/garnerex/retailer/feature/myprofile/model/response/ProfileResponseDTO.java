/*
 * Carries a profile JSON reply that Gson fills field by field through the @SerializedName keys.
 * Besides the two birthday flags it holds balances, tokens, session and login details as raw
 * strings, with no parsing or checks, and the accessors only read or replace those values.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.google.gson.annotations.SerializedName;

public class ProfileResponseDTO {

    /**
     * Returns false both when the reply says false and when the isBdayWeek key is absent, since a
     * primitive boolean cannot be null.
     */
    public boolean isBdayWeek() {
        return isBdayWeek;
    }

    /**
     * The setter is named setIsBdayWeek rather than setBdayWeek, so tools that pair setters with
     * getters by the JavaBeans convention will not match it with isBdayWeek.
     */
    public void setIsBdayWeek(boolean isBdayWeek) {
        this.isBdayWeek = isBdayWeek;
    }

    public boolean isBdayDay() {
        return isBdayDay;
    }

    public void setIsBdayDay(boolean isBdayDay) {
        this.isBdayDay = isBdayDay;
    }

    @SerializedName("isBdayWeek")
    private boolean isBdayWeek;

    @SerializedName("isBdayDay")
    private boolean isBdayDay;

    @SerializedName("messageText")
    private String messageText;

    /**
     * Balances stay as strings exactly as sent, so any arithmetic or formatting has to convert
     * them first.
     */
    @SerializedName("currentBal")
    private String currentBal;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("lastBal")
    private String lastBal;
    @SerializedName("code")
    private String code;
    /**
     * The JSON key is the capitalised Name, and Gson matches keys by exact case, so a lowercase
     * name key would leave this field null.
     */
    @SerializedName("Name")
    private String Name;
    @SerializedName("token")
    private String token;
    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    @SerializedName("lastLogin")
    private String lastLogin;

    /**
     * Kept apart from token: each maps to its own JSON key, and nothing copies one into the other.
     */
    @SerializedName("verificationToken")
    private String verificationToken;
    @SerializedName("status")
    private String status;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    @SerializedName("customerId")
    private String customerId;
    @SerializedName("feSessionId")
    private String feSessionId;

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    @SerializedName("actorType")
    private String actorType;

    @SerializedName("dob")
    private String dob;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getCurrentBal() {
        return currentBal;
    }

    public void setCurrentBal(String currentBal) {
        this.currentBal = currentBal;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getLastBal() {
        return lastBal;
    }

    public void setLastBal(String lastBal) {
        this.lastBal = lastBal;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return Name;
    }

    /**
     * Assigns the capitalised field directly. The parameter's lower-case name does not shadow
     * Name, so no this. prefix is needed.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
