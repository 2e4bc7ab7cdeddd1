package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The web journey's JSON that asks for a face capture; its document type, customer number and
 * application are copied into the capture report.
 */
public class FaceRDWebRequest {
    @SerializedName("docType") private String docType;
    @SerializedName("mobileNo") private String mobileNo;
    @SerializedName("appType") private String appType;
    @SerializedName("applicationId") private String applicationId;

    public String getDocType() {
        return docType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getAppType() {
        return appType;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
