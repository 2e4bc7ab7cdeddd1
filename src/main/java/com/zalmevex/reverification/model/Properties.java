/*
 * Gson target for a configuration object whose two dotted JSON keys are mapped onto ordinary Java
 * fields, both kept as strings.
 */
package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Properties {

    /**
     * SerializedName is needed because these dotted keys cannot be Java identifiers; without it
     * Gson would look for the key passportExpiryDays instead. A JSON value of 30 or "30" arrives
     * here as the string "30", and callers parse it themselves.
     */
    @SerializedName("orion.fnfnt.passport.expiry.days")
    @Expose
    private String passportExpiryDays;
    @SerializedName("orion.fnfnt.visa.expiry.days")
    @Expose
    private String visaExpiryDays;

    /**
     *
     * @return
     * The passportExpiryDays
     */
    public String getPassportExpiryDays() {
        return passportExpiryDays;
    }

    /**
     *
     * @param passportExpiryDays
     * The orion.fnfnt.passport.expiry.days
     */
    public void setPassportExpiryDays(String passportExpiryDays) {
        this.passportExpiryDays = passportExpiryDays;
    }

    /**
     *
     * @return
     * The visaExpiryDays
     */
    public String getVisaExpiryDays() {
        return visaExpiryDays;
    }

    /**
     *
     * @param visaExpiryDays
     * The orion.fnfnt.visa.expiry.days
     */
    public void setVisaExpiryDays(String visaExpiryDays) {
        this.visaExpiryDays = visaExpiryDays;
    }

}
