/*
 * Wraps one lookup result, a single pincode detail plus a list of MDU entries, filled by Gson from
 * the pincodedetail and mduDetails JSON keys.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MduResponse implements Serializable {

    private static final long serialVersionUID = 5094777553236573501L;

    @SerializedName("pincodedetail")
    private PincodeDetail pincodedetail;

    /**
     * Stays null, not empty, when the JSON has no mduDetails key, so callers must null-check
     * before iterating.
     */
    @SerializedName("mduDetails")
    private List<MduDetail> mduDetails = null;

    public List<MduDetail> getMduDetails() {
        return mduDetails;
    }

    public PincodeDetail getPincodedetail() {
        return pincodedetail;
    }

    public void setMduDetails(List<MduDetail> mduDetails) {
        this.mduDetails = mduDetails;
    }

    public void setPincodedetail(PincodeDetail pincodedetail) {
        this.pincodedetail = pincodedetail;
    }
}
