package com.zalmevex.reverification.model.pincode;

import com.google.gson.annotations.SerializedName;

/**
 * One city of a pincode, with its district and state.
 */
public class CityState {

    @SerializedName("city")
    private String city;

    @SerializedName("district")
    private String district;

    @SerializedName("state")
    private String state;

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

    @Override
    public String toString() {
        return city;
    }
}
