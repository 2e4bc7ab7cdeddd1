/*
 * A write-only Gson request body: callers set each field through its setter, and Gson sends it
 * under the SerializedName key. Fields left unset stay null and, under Gson's default settings,
 * are left out of the JSON. The skip and submit request classes extend it, so the same six keys
 * head those requests too.
 */
package com.garnerex.retailer.feature.training.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the training questions of the retailer (actorType) in the chosen training language.
 */
public class ProceedTrainingRequestDto {
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("ver")
    private String ver;
    @SerializedName("actorType")
    private String actorType;
    @SerializedName("trainingLanguage")
    private String trainingLanguage;

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setTrainingLanguage(String trainingLanguage) {
        this.trainingLanguage = trainingLanguage;
    }
}
