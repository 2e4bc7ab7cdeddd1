/*
 * Groups a session id, retailer id and mpin with a NobUpdateMyProfileDataDto nested under
 * profileData, ready for Gson serialization.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class MyProfileNobUpdateRequestDto {
    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("retailerId")
    private String retailerId;

    /**
     * Only the reference is stored, so changes made to the nested object after setting it still
     * show when the request is serialized.
     */
    @SerializedName("profileData")
    private NobUpdateMyProfileDataDto nobUpdateData;

    @SerializedName("mpin")
    private String mpin;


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

    public NobUpdateMyProfileDataDto getNobUpdateData() {
        return nobUpdateData;
    }

    public void setNobUpdateData(NobUpdateMyProfileDataDto nobUpdateData) {
        this.nobUpdateData = nobUpdateData;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }
}
