/*
 * Request body naming one case by caseId, plus the channel, feSessionId and ver strings sent with
 * the other requests in this package. Gson writes each under its @SerializedName key.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

public class CaseDetailRequestDTO {

    /**
     * caseId is sent as given, with no check for null or empty text.
     */
    @SerializedName("caseId")
    private String caseId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("ver")
    private String ver;


    public String getCaseId() {
        return caseId;
    }

    public String getChannel() {
        return channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getVer() {
        return ver;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
