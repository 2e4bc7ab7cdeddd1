/*
 * Holds a GST string and a consent flag, which Gson maps to the keys GST and consentFlag.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class GstUpdateMyProfileDataDto {
    /**
     * A primitive, so it is false when never set or absent from incoming JSON, and Gson always
     * writes it.
     */
    @SerializedName("consentFlag")
    private boolean consentFlag;
    @SerializedName("GST")
    private String gst;

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
