/*
 * Carries the country code, country name and mobile number sent when asking for roaming packs; it
 * is Serializable, so it can be passed as a serialized value.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import java.io.Serializable;

public class IrPacksRequest implements Serializable {

    private String countryCode;
    private String countryName;
    private String mobileNo;

    /**
     * The parameter order is code, name, number, although the body assigns the name first; the
     * assignment order has no effect.
     */
    public IrPacksRequest(String countryCode, String countryName, String mobileNo) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.mobileNo = mobileNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
