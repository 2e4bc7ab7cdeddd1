/*
 * Holds a list of nationality strings together with a visa-required flag.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class CountryDetailsBean {
    private List<String> nationalities;
    /**
     * Primitive boolean, false until setVisaRequired(true) is called; with the accessors
     * isVisaRequired and setVisaRequired, accessor-based tools see the property as visaRequired.
     */
    private boolean isVisaRequired;

    public List<String> getNationalities() {
        return nationalities;
    }

    public boolean isVisaRequired() {
        return isVisaRequired;
    }

    public void setNationalities(List<String> nationalities) {
        this.nationalities = nationalities;
    }

    public void setVisaRequired(boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }
}
