/*
 * Maps two dotted configuration keys, the visa and passport expiry day counts, into string fields
 * through Gson.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Properties {

    /**
     * Held as strings, so a value such as "30" must be turned into a number by whoever reads it; a
     * missing key leaves null.
     */
    @SerializedName("orion.fnfnt.visa.expiry.days")
    @Expose
    private String visaExpiryDays;
    @SerializedName("orion.fnfnt.passport.expiry.days")
    @Expose
    private String passportExpiryDays;

    public String getPassportExpiryDays() {
        return passportExpiryDays;
    }

    public String getVisaExpiryDays() {
        return visaExpiryDays;
    }

    public void setPassportExpiryDays(String passportExpiryDays) {
        this.passportExpiryDays = passportExpiryDays;
    }

    public void setVisaExpiryDays(String visaExpiryDays) {
        this.visaExpiryDays = visaExpiryDays;
    }
}
