/*
 * Carries an API name, a search text and a mobile number for a country search call; it is
 * Serializable, so it can be passed as a serialized value.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import java.io.Serializable;

public class SearchCountryRequest implements Serializable {

    private String apiName;
    private String searchPlace;
    private String mobileNo;

    /**
     * All three values are stored as given, with no null or blank checks.
     */
    public SearchCountryRequest(String apiName, String searchPlace, String mobileNo) {
        this.apiName = apiName;
        this.searchPlace = searchPlace;
        this.mobileNo = mobileNo;
    }

    public String getApiName() {
        return apiName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getSearchPlace() {
        return searchPlace;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setSearchPlace(String searchPlace) {
        this.searchPlace = searchPlace;
    }

}
