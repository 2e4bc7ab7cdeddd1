/*
 * Collects session id, app version, language id and mode strings, which Gson writes under keys of
 * the same names; none are validated or defaulted here.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class RetailerProfileRequestDTO {
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("langId")
    private String langId;
    /**
     * Any string is accepted for mode; with default Gson, an unset mode is simply absent from the
     * JSON.
     */
    @SerializedName("mode")
    private String mode;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
