/*
 * Plain request holder with five String fields, each bound by SerializedName to the JSON key of
 * the same name. It differs from SearchRequestDTO by carrying channelsName in place of
 * searchString and tabName.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;

public class SearchTextRequestDTO {

    @SerializedName("actorType")
    private String actorType;

    @SerializedName("channel")
    private String channel;

    /**
     * Unset fields stay null and, under Gson's default settings, are left out of the serialized
     * JSON rather than written as null.
     */
    @SerializedName("channelsName")
    private String channelsName;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("ver")
    private String ver;

    public String getActorType() {
        return actorType;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelsName() {
        return channelsName;
    }

    public String getFeSessionId() {
        return feSessionId;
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

    public void setChannelsName(String channelsName) {
        this.channelsName = channelsName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
