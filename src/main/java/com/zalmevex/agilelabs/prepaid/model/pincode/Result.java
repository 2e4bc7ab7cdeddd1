/*
 * Gson-mapped result holding a list of CityState entries and an isOutstation flag; both fields
 * carry @Expose, so they still map when Gson is built to skip unexposed fields.
 */
package com.zalmevex.agilelabs.prepaid.model.pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("cityStates")
    @Expose
    private List<CityState> cityStates = null;
    @SerializedName("isOutstation")
    @Expose
    private boolean isOutstation;

    public List<CityState> getCityStates() {
        return this.cityStates;
    }

    public void setCityStates(List<CityState> cityStates) {
        this.cityStates = cityStates;
    }

    /**
     * Primitive, so it reads false when the key is missing.
     */
    public boolean isIsOutstation() {
        return this.isOutstation;
    }

    public void setIsOutstation(boolean isOutstation) {
        this.isOutstation = isOutstation;
    }

}
