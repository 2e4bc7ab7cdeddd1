package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Meta part ("metaRequestDTO") of the face capture report: the application the capture belongs to.
 */
public class FaceRDMetaRequest {
    @SerializedName("appType") private String appType;
    @SerializedName("applicationId") private String applicationId;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
