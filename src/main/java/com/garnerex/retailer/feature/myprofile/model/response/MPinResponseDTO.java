/*
 * Holds the fields of a JSON reply that Gson fills by matching each @SerializedName key to its
 * field. There is no logic, so every getter returns exactly what was parsed or last set, and any
 * key missing from the reply leaves its field null.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.google.gson.annotations.SerializedName;

public class MPinResponseDTO {
    @SerializedName("scenarioCode")
    private String scenarioCode;

    @SerializedName("code")
    private String code;

    @SerializedName("text")
    private String text;

    @SerializedName("errCode")
    private String errCode;

    /**
     * The JSON key is all lower case, so a reply that spells it in camel case would leave this
     * field null.
     */
    @SerializedName("sessiondestroyflag")
    private String sessiondestroyflag;

    public String getCode() {
        return code;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getScenarioCode() {
        return scenarioCode;
    }

    public String getSessiondestroyflag() {
        return sessiondestroyflag;
    }

    public String getText() {
        return text;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setScenarioCode(String scenarioCode) {
        this.scenarioCode = scenarioCode;
    }

    public void setSessiondestroyflag(String sessiondestroyflag) {
        this.sessiondestroyflag = sessiondestroyflag;
    }

    public void setText(String text) {
        this.text = text;
    }
}
