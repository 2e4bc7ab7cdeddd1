/*
 * Carries a statement request: version, language id, channel and session id, an email address and
 * a mode, and a fromDate/toDate range. Gson sends each value under the key in its annotation. The
 * accessors only read and write fields. The class has no rule tying mode to email and no check on
 * the range, so those choices rest with whoever fills it.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class RetailerSOARequestDTO {
    @SerializedName("ver")
    private String ver;
    @SerializedName("langId")
    private String langId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("email")
    private String email;
    /**
     * Here mode and email go out under separate keys, unlike CertificateEmailRequestDTO, where the
     * mode field is sent under email.
     */
    @SerializedName("mode")
    private String mode;
    @SerializedName("toDate")
    private String toDate;
    @SerializedName("fromDate")
    private String fromDate;

    public String getChannel() {
        return channel;
    }

    public String getEmail() {
        return email;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getLangId() {
        return langId;
    }

    public String getMode() {
        return mode;
    }

    public String getToDate() {
        return toDate;
    }

    public String getVer() {
        return ver;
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

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
