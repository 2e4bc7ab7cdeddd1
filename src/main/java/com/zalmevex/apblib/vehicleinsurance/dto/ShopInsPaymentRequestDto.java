/*
 * Request body for an insurance payment, carrying insuranceId, amount, mPIN and the retailer's
 * mobile number as strings that Gson writes under those JSON keys.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class ShopInsPaymentRequestDto extends GenericRequestDTO {
    @SerializedName("insuranceId")
    private String insuranceId;
    /**
     * A String, not a number, so the amount goes out exactly as the caller formatted it, e.g.
     * 499.00 stays 499.00.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("mPIN")
    private String mPIN;
    @SerializedName("retailerMobileNo")
    private String retailerMobileNo;

    public String getAmount() {
        return amount;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getRetailerMobileNo() {
        return retailerMobileNo;
    }

    /**
     * The getter and setter keep the lower-case m, as getmPIN and setmPIN, matching the field
     * name.
     */
    public String getmPIN() {
        return mPIN;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setRetailerMobileNo(String retailerMobileNo) {
        this.retailerMobileNo = retailerMobileNo;
    }

    public void setmPIN(String mPIN) {
        this.mPIN = mPIN;
    }
}
