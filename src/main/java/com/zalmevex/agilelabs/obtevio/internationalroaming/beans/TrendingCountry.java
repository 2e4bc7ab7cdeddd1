package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the trending-countries list: the country's name and its code.
 */
public class TrendingCountry {

    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("code")
    @Expose
    private String code;

    public String getCountry() {
        return country;
    }

    public String getCode() {
        return code;
    }
}
