/*
 * Request body for an IFSC data fetch, made of six nullable strings that Gson maps to JSON keys
 * equal to the field names. Callers build it with new, fill it through the setters and pass it to
 * Gson for serialization. Nothing here checks or defaults a value. Any field whose setter is never
 * called stays null, and Gson's default settings then leave that key out of the JSON it writes.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class FetchIFSCRetRequestDTO {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("stateName")
    private String stateName;

    /**
     * An explicit no-argument constructor, so the object can be created with new before the
     * setters fill it one field at a time.
     */
    public FetchIFSCRetRequestDTO() {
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

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getStateName() {
        return stateName;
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

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
