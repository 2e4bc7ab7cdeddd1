/*
 * Stands alone instead of extending GenericRequestDTO, so the profile fetch body carries only
 * these three keys, each with a plain getter and setter.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the retailer profile fetch (ProfileFetchTask); Gson drops fields left null.
 */
public class ProfileRequestDTO {
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * Sent under languageId; nothing is inherited here, so each of the three fields has to be set
     * on this object itself.
     */
    @SerializedName("languageId")
    private String languageId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
