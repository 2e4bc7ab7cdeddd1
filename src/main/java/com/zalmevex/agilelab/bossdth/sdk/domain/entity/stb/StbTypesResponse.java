/*
 * Gson wrapper that turns the "stbDetails" JSON array into a list of StbDetail entries.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StbTypesResponse implements Serializable {
    /**
     * Stays null when the JSON lacks this key, so callers must check it before iterating.
     */
    @SerializedName("stbDetails")
    private List<StbDetail> stbDetails = null;

    public List<StbDetail> getStbDetails() {
        return stbDetails;
    }

    public void setStbDetails(List<StbDetail> stbDetails) {
        this.stbDetails = stbDetails;
    }
}
