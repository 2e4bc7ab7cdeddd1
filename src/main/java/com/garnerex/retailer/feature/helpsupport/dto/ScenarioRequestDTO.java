/*
 * Holds six string values that Gson binds to JSON keys of the same spelling through
 * @SerializedName; the class only stores values and neither checks nor fills any of them, so a
 * field never set stays null.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;

public class ScenarioRequestDTO {
    @SerializedName("actorType")
    private String actorType;

    @SerializedName("channel")
    private String channel;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("id")
    private String id;

    @SerializedName("tabName")
    private String tabName;

    @SerializedName("ver")
    private String ver;

    /**
     * Getters and setters pass values straight through with no trimming, defaulting or validation.
     */
    public String getActorType() {
        return actorType;
    }

    public String getChannel() {
        return channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getId() {
        return id;
    }

    public String getTabName() {
        return tabName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
