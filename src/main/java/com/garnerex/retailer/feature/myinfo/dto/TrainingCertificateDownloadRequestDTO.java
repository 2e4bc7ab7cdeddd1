/*
 * Carries five string fields (actor type, channel, session id, language id and ver) that Gson
 * writes under the JSON key in each annotation. No field has a default value or any validation. A
 * field left unset stays null, and Gson leaves it out of the JSON unless the Gson instance is set
 * to serialize nulls.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class TrainingCertificateDownloadRequestDTO {
    @SerializedName("actorType")
    private String actorType;
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("ver")
    private String ver;

    public String getActorType() {
        return actorType;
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

    public String getVer() {
        return ver;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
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

    public void setVer(String ver) {
        this.ver = ver;
    }
}
