/*
 * Holds one city with its district and state, read from JSON through the SerializedName keys, and
 * offers it to the pick-list widget by its city name.
 */
package com.zalmevex.reverification.model.pincode;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

/**
 * One city of a pincode, with its district and state; listed in a city chooser by its city.
 */
public class CityState implements ClickToSelectEditTextReverification.Listable {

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
    public CharSequence getLabel() {
        return city;
    }

    /**
     * Returns the city too, so any view that prints the object shows the same text as the list
     * label; a null city gives null here.
     */
    @Override
    public String toString() {
        return city;
    }
}
