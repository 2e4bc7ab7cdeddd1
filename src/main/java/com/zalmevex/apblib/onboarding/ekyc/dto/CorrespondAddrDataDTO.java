/*
 * A mutable holder for an address that Gson writes under the keys in its annotations. Callers fill
 * it with the setters before the body is built, and Gson reads the fields themselves, so the
 * getters play no part in the JSON.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's correspondence address (local address from Aadhaar) sent with the proof of address.
 */
public class CorrespondAddrDataDTO {

    /**
     * Every field is a String set as given: no setter trims it, checks its length or rejects null.
     */
    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("line3")
    private String line3;

    @SerializedName("line4")
    private String line4;

    @SerializedName("city")
    private String city;

    @SerializedName("district")
    private String district;

    @SerializedName("state")
    private String state;

    /**
     * As a String, the zip keeps any leading zero, which a numeric type would drop.
     */
    @SerializedName("zip")
    private String zip;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine4() {
        return line4;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
