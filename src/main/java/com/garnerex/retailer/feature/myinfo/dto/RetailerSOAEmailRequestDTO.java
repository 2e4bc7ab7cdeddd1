/*
 * Carries a request to email a statement for one month and year, naming the file type and the
 * recipient address. All values are strings that Gson serializes under keys of the same names.
 * Nothing here checks them, so the format of month and year is up to the caller.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class RetailerSOAEmailRequestDTO
{
    @SerializedName("month")
    private String month;
    @SerializedName("year")
    private String year;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("toEmailId")
    private String toEmailId;

    public String getFileType() {
        return fileType;
    }

    public String getMonth() {
        return month;
    }

    public String getToEmailId() {
        return toEmailId;
    }

    public String getYear() {
        return year;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setToEmailId(String toEmailId) {
        this.toEmailId = toEmailId;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
