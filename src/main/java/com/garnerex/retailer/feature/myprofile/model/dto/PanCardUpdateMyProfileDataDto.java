/*
 * Holds PAN, name and birth-date strings and a consent flag, which Gson writes as PAN, PAN_NAME,
 * PAN_DOB and consentFlag.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class PanCardUpdateMyProfileDataDto {

    @SerializedName("PAN")
    private String pan;


    /**
     * The field names follow the JSON keys while the accessors are named getPanName and getPanDob.
     * Gson uses the annotations, so renaming either side leaves the keys unchanged.
     */
    @SerializedName("PAN_NAME")
    private String PAN_NAME;

    @SerializedName("PAN_DOB")
    private String PAN_DOB;

    /**
     * Primitive boolean, so it reads false when missing from incoming JSON and is always present
     * when written.
     */
    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getPAN() {
        return pan;
    }

    public void setPAN(String pan) {
        this.pan = pan;
    }

    public String getPanName() {
        return PAN_NAME;
    }

    public void setPanName(String panName) {
        this.PAN_NAME = panName;
    }

    public String getPanDob() {
        return PAN_DOB;
    }

    public void setPanDob(String panDob) {
        this.PAN_DOB = panDob;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
