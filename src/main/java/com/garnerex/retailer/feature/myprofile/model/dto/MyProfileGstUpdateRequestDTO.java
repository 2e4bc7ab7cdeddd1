/*
 * Wraps a GstUpdateMyProfileDataDto under the JSON key profileData, together with a session id,
 * retailer id and mpin, so one Gson call produces the whole nested request body. The setter stores
 * the nested object's reference, and Gson serializes that object in place of the field.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileGstUpdateRequestDTO {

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
     * If this is left null, Gson's default configuration omits the profileData key entirely.
     */
    @Expose
    @SerializedName("profileData")
    private GstUpdateMyProfileDataDto gstUpdateData;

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

    public GstUpdateMyProfileDataDto getGstUpdateData() {
        return gstUpdateData;
    }

    public void setGstUpdateData(GstUpdateMyProfileDataDto gstUpdateData) {
        this.gstUpdateData = gstUpdateData;
    }
}
