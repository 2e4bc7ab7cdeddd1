/*
 * Holds a shop's name, two address lines, city, state, district and PIN code plus a consent flag.
 * Gson maps all of them to upper-case keys such as SHOP_NAME and PIN_CODE, except the flag, which
 * keeps the key consentFlag.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class ShopAddressUpdateMyProfileDataDto {

    @SerializedName("SHOP_NAME")
    private String shopName;

    /**
     * The address is split into ADDRESS_L1 and ADDRESS_L2, and each line is sent as given, with no
     * trimming or length limit here.
     */
    @SerializedName("ADDRESS_L1")
    private String addressL1;

    @SerializedName("ADDRESS_L2")
    private String addressL2;

    @SerializedName("SHOP_CITY")
    private String shopCity;

    /**
     * State, district and city are free strings; nothing in this class checks that the district
     * belongs to the state or that the city matches either.
     */
    @SerializedName("SHOP_STATE")
    private String shopState;

    @SerializedName("SHOP_DISTRICT")
    private String shopDistrict;

    /**
     * Kept as a String, so leading zeros survive and no digit count is enforced here.
     */
    @SerializedName("PIN_CODE")
    private String pinCode;

    /**
     * Primitive boolean, so it reads false when the key is missing and Gson always writes it. The
     * string fields differ: default Gson omits them while they are null.
     */
    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddressL1() {
        return addressL1;
    }

    public void setAddressL1(String addressL1) {
        this.addressL1 = addressL1;
    }

    public String getAddressL2() {
        return addressL2;
    }

    public void setAddressL2(String addressL2) {
        this.addressL2 = addressL2;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public String getShopState() {
        return shopState;
    }

    public void setShopState(String shopState) {
        this.shopState = shopState;
    }

    public String getShopDistrict() {
        return shopDistrict;
    }

    public void setShopDistrict(String shopDistrict) {
        this.shopDistrict = shopDistrict;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
