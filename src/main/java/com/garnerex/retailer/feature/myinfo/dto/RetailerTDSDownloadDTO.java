/*
 * Carries the "fy" and "quarter" values as strings for Gson, and the Java field fY is written
 * under the lower-case JSON key "fy" through its annotation.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class RetailerTDSDownloadDTO {

    @SerializedName("fy")
    private String fY;
    @SerializedName("quarter")
    private String quarter;

    public String getQuarter() {
        return quarter;
    }

    public String getfY() {
        return fY;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setfY(String fY) {
        this.fY = fY;
    }
}
