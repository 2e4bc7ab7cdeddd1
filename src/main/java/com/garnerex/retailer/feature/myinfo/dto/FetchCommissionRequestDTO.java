/*
 * Carries the request for commission summaries over a date range: version, language id, channel,
 * session id, fromDate and toDate, serialized by Gson under the annotated keys. The class does not
 * check that either date is set or that fromDate comes before toDate. Gson leaves a null field out
 * of the JSON unless serializeNulls is enabled.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class FetchCommissionRequestDTO
{
    @SerializedName("ver")
    private String ver;
    @SerializedName("langId")
    private String langId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("toDate")
    private String toDate;
    @SerializedName("fromDate")
    private String fromDate;

    public String getChannel() {
        return channel;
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

    public String getToDate() {
        return toDate;
    }

    public String getVer() {
        return ver;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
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

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
