/*
 * Carries the location data for one pincode: city code and name, state code and name, tier and a
 * flag, all mapped by Gson from same-named JSON keys. Every value is kept as a raw string with no
 * parsing or validation. A numeric-looking value such as the pin code therefore keeps any leading
 * zeros, and a missing key leaves its field null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PincodeDetail implements Serializable {

    /**
     * Explicit stream version keeps Java-serialized instances compatible across rebuilds as long
     * as this value is unchanged.
     */
    private static final long serialVersionUID = 7109319916906254814L;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("pinCode")
    private String pinCode;
    @SerializedName("stateCode")
    private String stateCode;
    @SerializedName("stateName")
    private String stateName;
    /**
     * Kept as a string; no range or format is enforced.
     */
    @SerializedName("tier")
    private String tier;
    @SerializedName("wfmsFlag")
    private String wfmsFlag;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTier() {
        return tier;
    }

    public String getWfmsFlag() {
        return wfmsFlag;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setWfmsFlag(String wfmsFlag) {
        this.wfmsFlag = wfmsFlag;
    }
}
