/*
 * Gson model of a pincode lookup result, holding the list of CityState matches and an isOutstation
 * flag.
 */
package com.zalmevex.reverification.model.pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    /**
     * Null, not empty, when the JSON omits the key, so callers must check it before iterating; the
     * primitive isOutstation reads false in the same case.
     */
    @SerializedName("cityStates")
    @Expose
    private List<CityState> cityStates = null;
    @SerializedName("isOutstation")
    @Expose
    private boolean isOutstation;

    public List<CityState> getCityStates() {
        return cityStates;
    }

    public boolean isIsOutstation() {
        return isOutstation;
    }

    public void setCityStates(List<CityState> cityStates) {
        this.cityStates = cityStates;
    }

    public void setIsOutstation(boolean isOutstation) {
        this.isOutstation = isOutstation;
    }
}
