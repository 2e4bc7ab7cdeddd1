/*
 * Holds NOB and NOB_ID strings with a consent flag, which Gson maps to those upper-case keys and
 * consentFlag.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class NobUpdateMyProfileDataDto {
    @SerializedName("NOB")
    private String nob;

    /**
     * NOB and NOB_ID are set separately, and nothing here keeps them consistent with each other.
     */
    @SerializedName("NOB_ID")
    private String nobID;

    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getNob() {
        return nob;
    }

    public void setNob(String nob) {
        this.nob = nob;
    }

    public String getNobID() {
        return nobID;
    }

    public void setNobID(String nobID) {
        this.nobID = nobID;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
