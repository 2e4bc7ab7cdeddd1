/*
 * Carries four strings (channel, session id, language id and version) that Gson maps to JSON keys
 * with the same names, through plain getters and setters and no checks.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class ForgetmPinDTO  {

    /**
     * Each value is passed through exactly as set. Gson's default configuration leaves out any
     * field that is still null when writing JSON, so an unset langId or ver is omitted rather than
     * sent as null.
     */
    @SerializedName("channel")
    private String channel;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("langId")
    private String langId;

    @SerializedName("ver")
    private String ver;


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

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
