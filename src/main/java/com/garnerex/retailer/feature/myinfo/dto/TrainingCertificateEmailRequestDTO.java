/*
 * Carries the same five request fields as TrainingCertificateDownloadRequestDTO plus an "email"
 * field, all strings that Gson writes under their annotated keys. The two classes share no base
 * type, so a field added to one must be added to the other by hand.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class TrainingCertificateEmailRequestDTO {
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
    /**
     * The email value is stored as given, with no format check, and an unset value stays null,
     * which default Gson settings leave out of the JSON.
     */
    @SerializedName("email")
    private String email;

    public String getActorType() {
        return actorType;
    }

    public String getChannel() {
        return channel;
    }

    public String getEmail() {
        return email;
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

    public void setEmail(String email) {
        this.email = email;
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
