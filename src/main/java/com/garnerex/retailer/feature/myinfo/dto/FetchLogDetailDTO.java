/*
 * Builds a request for log detail on one day, carrying version, language id, channel, session id
 * and a display date. Gson writes each value under its annotated key.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class FetchLogDetailDTO
{

    @SerializedName("ver")
    private String ver;
    @SerializedName("langId")
    private String langId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * The JSON key is all lower case, dispdate, while the field and its accessors use dispDate.
     */
    @SerializedName("dispdate")
    private String dispDate;

    public String getChannel() {
        return channel;
    }

    public String getDispDate() {
        return dispDate;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLangId() {
        return langId;
    }

    public String getVer() {
        return ver;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDispDate(String dispDate) {
        this.dispDate = dispDate;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
