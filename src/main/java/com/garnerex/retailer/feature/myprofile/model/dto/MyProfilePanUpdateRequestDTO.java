/*
 * Assembles the PAN update request: session id, retailer id and mpin, a
 * PanCardUpdateMyProfileDataDto nested under profileData, and a top-level fullName and
 * dateOfBirth. Name and birth date therefore have two places, here and as PAN_NAME and PAN_DOB
 * inside the nested object. Nothing in this class copies one to the other, so callers must fill
 * each one they need.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfilePanUpdateRequestDTO {

    @Expose
    @SerializedName("feSessionId")
    private String feSessionId;

    @Expose
    @SerializedName("retailerId")
    private String retailerId;

    @Expose
    @SerializedName("mpin")
    private String mpin;

    /**
     * Serialized as profileData; if it is null, default Gson leaves the key out.
     */
    @Expose
    @SerializedName("profileData")
    private PanCardUpdateMyProfileDataDto profileData;

    @SerializedName("fullName")
    private String name;

    /**
     * A plain string; no date format is parsed or checked here.
     */
    @SerializedName("dateOfBirth")
    private String panDOB;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public PanCardUpdateMyProfileDataDto getProfileData() {
        return profileData;
    }

    public void setProfileData(PanCardUpdateMyProfileDataDto profileData) {
        this.profileData = profileData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPanDOB() {
        return panDOB;
    }

    public void setPanDOB(String panDOB) {
        this.panDOB = panDOB;
    }
}
