/*
 * Binds a trending-countries reply, made of an siNumber string and a list of TrendingCountry
 * entries, through Gson key annotations; it has no logic beyond getters and setters.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingCountriesResponse {

    @SerializedName("siNumber")
    @Expose
    private String siNumber;
    @SerializedName("trendingCountries")
    @Expose
    private List<TrendingCountry> trendingCountries = null;

    public String getSiNumber() {
        return siNumber;
    }

    public List<TrendingCountry> getTrendingCountries() {
        return trendingCountries;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    public void setTrendingCountries(List<TrendingCountry> trendingCountries) {
        this.trendingCountries = trendingCountries;
    }

}
