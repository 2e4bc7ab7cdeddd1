/*
 * One face-validation outcome, pairing an image type string with a status string, both read by
 * Gson from the keys imageType and status.
 */
package com.zalmevex.reverification.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("status")
    @Expose
    private String status;

    public String getImageType() {
        return imageType;
    }

    /**
     * Returns the raw status string, not a boolean, even though the name has an is prefix.
     */
    public String isStatus() {
        return status;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
