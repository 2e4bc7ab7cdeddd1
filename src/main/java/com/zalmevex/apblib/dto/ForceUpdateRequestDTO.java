package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the app-status (force update) call: the version the app reports, the application name and
 * the OS.
 */
public class ForceUpdateRequestDTO {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("application")
    private String application;

    @SerializedName("osVersion")
    private String osVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
