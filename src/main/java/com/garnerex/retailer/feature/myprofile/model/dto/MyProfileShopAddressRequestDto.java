/*
 * Carries a shop address update: session id, retailer id and mpin alongside a
 * ShopAddressUpdateMyProfileDataDto, which Gson writes as the nested profileData object.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileShopAddressRequestDto {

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
     * The address lives only in the nested object's fields. This wrapper adds none of its own and
     * passes the reference through unchanged.
     */
    @Expose
    @SerializedName("profileData")
    private ShopAddressUpdateMyProfileDataDto shopAddressUpdateData;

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

    public ShopAddressUpdateMyProfileDataDto getShopAddressUpdateData() {
        return shopAddressUpdateData;
    }

    public void setShopAddressUpdateData(ShopAddressUpdateMyProfileDataDto shopAddressUpdateData) {
        this.shopAddressUpdateData = shopAddressUpdateData;
    }
}
