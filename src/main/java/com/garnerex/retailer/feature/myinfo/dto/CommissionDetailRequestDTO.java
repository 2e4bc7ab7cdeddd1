/*
 * Carries the request for commission detail of one category on one date: version, language id,
 * channel and session id, plus date and tranCategory. Gson serializes each value under the key in
 * its annotation. Every accessor only reads or writes its field, and nothing checks or formats the
 * values, so the caller must supply them in the form the service expects.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class CommissionDetailRequestDTO
{
    @SerializedName("ver")
    private String ver;
    @SerializedName("langId")
    private String langId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("date")
    private String date;
    @SerializedName("tranCategory")
    private String tranCategory;

    public String getChannel() {
        return channel;
    }

    public String getDate() {
        return date;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLangId() {
        return langId;
    }

    public String getTranCategory() {
        return tranCategory;
    }

    public String getVer() {
        return ver;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setTranCategory(String tranCategory) {
        this.tranCategory = tranCategory;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
