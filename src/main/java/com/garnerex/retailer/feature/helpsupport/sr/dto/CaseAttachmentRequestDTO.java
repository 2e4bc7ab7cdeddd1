/*
 * Holds the fields of a JSON request that asks for an attachment by record ID. Gson maps each
 * field to the key in its @SerializedName, and callers fill it through the setters before
 * serializing.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

public class CaseAttachmentRequestDTO {

    @SerializedName("channel")
    private String channel;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * Sent under the key "recordID" with a capital D. Renaming the Java field leaves the wire key
     * unchanged, but editing the annotation changes it.
     */
    @SerializedName("recordID")
    private String recordID;

    @SerializedName("ver")
    private String ver;

    public String getChannel() {
        return channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getRecordID() {
        return recordID;
    }

    public String getVer() {
        return ver;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
