/*
 * Request body for the send-OTP intra call, serialized by Gson from string fields filled by
 * setters. Alongside customer, beneficiary and session values it carries IVR options, a language
 * id, a request type and a free-form tempDataModel string, all passed through unchecked.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class SendOTPIntraRequestDTO {
    /**
     * The JSON key is all lowercase "benename", unlike "beneName" in the other request classes;
     * changing the annotation changes the key that is sent.
     */
    @SerializedName("benename")
    private String beneName;

    @SerializedName("channel")
    private String channel;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * isIvr is a string, not a boolean, so the caller's exact text is sent.
     */
    @SerializedName("isIvr")
    private String isIvr;

    @SerializedName("ivrUseCaseId")
    private String ivrUseCaseId;

    @SerializedName("languageId")
    private String languageId;

    @SerializedName("requestType")
    private String requestType;

    /**
     * tempDataModel is one string, so any nested data must be serialized by the caller first; Gson
     * sends it as a quoted JSON string.
     */
    @SerializedName("tempDataModel")
    private String tempDataModel;

    /**
     * The version goes out under "ver", the same key SendMoneyIntraRequestDTO uses.
     */
    @SerializedName("ver")
    private String ver;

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

    public String getIsIvr() {
        return isIvr;
    }

    public String getIvrUseCaseId() {
        return ivrUseCaseId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getTempDataModel() {
        return tempDataModel;
    }

    public String getVer() {
        return ver;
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

    public void setIsIvr(String isIvr) {
        this.isIvr = isIvr;
    }

    public void setIvrUseCaseId(String ivrUseCaseId) {
        this.ivrUseCaseId = ivrUseCaseId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTempDataModel(String tempDataModel) {
        this.tempDataModel = tempDataModel;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
