/*
 * Request body for an eligibility check that carries retailer details and a session id. Callers
 * fill it through the setters, and Gson writes each field under its @SerializedName key. There are
 * no getters, so the values leave the object only through serialization, and any setter never
 * called leaves its field null.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class CheckEligibilityRequestDTO {
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("retailerName")
    private String retailerName;
    @SerializedName("retailerNatlId")
    private String retailerNatlId;
    @SerializedName("retailerPincode")
    private String retailerPincode;
    @SerializedName("retailerState")
    private String retailerState;


    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public void setRetailerNatlId(String retailerNatlId) {
        this.retailerNatlId = retailerNatlId;
    }

    public void setRetailerPincode(String retailerPincode) {
        this.retailerPincode = retailerPincode;
    }

    public void setRetailerState(String retailerState) {
        this.retailerState = retailerState;
    }
}
