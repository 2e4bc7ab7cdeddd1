/*
 * Bundles seven string fields into a request object that callers fill through setters. It extends
 * no base class, so a serializer sees only these fields, and each one is null until its setter
 * runs.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

public class GenerateOtpDto {

    private String channelId;
    private String feSessionId;
    private String customerId;
    private String languageId;
    private String ver;
    private String requestType;
    /**
     * The annotation names the same key as the field, so it leaves the JSON key unchanged.
     */
    @SerializedName("tempDataModel")
    private String tempDataModel;

    public String getCustomerId() {
        return customerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getFeSessionId() {
        return feSessionId;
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

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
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
