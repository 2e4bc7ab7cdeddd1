package com.zalmevex.agilelabs.prepaid.model.pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.utils.ClickToSelectEditText;

/**
 * Gson-bound city and state of a pin code; listed in a city chooser by its city.
 */
public class CityState implements ClickToSelectEditText.Listable {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("state")
    @Expose
    private String state;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    @Override
    public CharSequence getLabel() {
        return city;
    }
}
