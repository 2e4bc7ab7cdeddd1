/*
 * Builds the income update request from session id, retailer id and mpin at the top level. An
 * IncomeUpdateMyProfileDataDto is nested under profileData, so the income figures and consent
 * travel as one inner JSON object.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileIncomeUpdateRequestDto {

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
     * The JSON key comes from the annotation, not the Java field name. The same profileData key
     * appears in the other profile update requests with a different nested type.
     */
    @Expose
    @SerializedName("profileData")
    private IncomeUpdateMyProfileDataDto incomeUpdateData;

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

    public IncomeUpdateMyProfileDataDto getIncomeUpdateData() {
        return incomeUpdateData;
    }

    public void setIncomeUpdateData(IncomeUpdateMyProfileDataDto incomeUpdateData) {
        this.incomeUpdateData = incomeUpdateData;
    }
}
