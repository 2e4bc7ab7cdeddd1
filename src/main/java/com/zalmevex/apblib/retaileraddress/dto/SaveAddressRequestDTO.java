/*
 * Gson body with nine address fields, each a plain String read and written through its getter and
 * setter; no field is checked or formatted here. Fields left unset stay null, and Gson omits null
 * fields from the JSON by default.
 */
package com.zalmevex.apblib.retaileraddress.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the shop address save call, as entered on the address screen.
 */
public class SaveAddressRequestDTO {

    /**
     * Each serialized name matches the Java field name. Because of these annotations, renaming a
     * field in code leaves its JSON key unchanged, while editing an annotation changes the key
     * sent to the server.
     */
    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("addressLine3")
    private String addressLine3;

    @SerializedName("shopName")
    private String shopName;

    @SerializedName("village")
    private String village;

    /**
     * The PIN code is kept as a String, so it is sent exactly as entered, with no numeric
     * conversion or range check.
     */
    @SerializedName("pinCode")
    private String pinCode;

    /**
     * District, city and state are independent strings; nothing here ties them to pinCode or to
     * each other.
     */
    @SerializedName("district")
    private String district;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
