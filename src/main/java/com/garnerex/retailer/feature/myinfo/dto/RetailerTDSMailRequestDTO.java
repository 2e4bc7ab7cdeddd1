/*
 * Carries a file type, quarter, recipient address and "fy" value as strings for Gson
 * serialization, and the field fY is written under the JSON key "fy".
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class RetailerTDSMailRequestDTO {

    @SerializedName("fileType")
    private String fileType;
    @SerializedName("quarter")
    private String quarter;
    /**
     * The address is stored as given, and nothing here checks its format or that it is non-empty.
     */
    @SerializedName("toEmailId")
    private String toEmailId;
    @SerializedName("fy")
    private String fY;

    public String getFileType() {
        return fileType;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getToEmailId() {
        return toEmailId;
    }

    public String getfY() {
        return fY;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setToEmailId(String toEmailId) {
        this.toEmailId = toEmailId;
    }

    public void setfY(String fY) {
        this.fY = fY;
    }
}
