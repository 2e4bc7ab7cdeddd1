/*
 * Holds a parsed response with a file name and the "pdfBytes" payload, which arrives as a String
 * rather than a byte array, so any conversion to bytes happens in the caller.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class TDSReportDownloadResponseDTO {

    @SerializedName("fileName")
    private String fileName;
    @SerializedName("pdfBytes")
    private String pdfBytes;

    public String getFileName() {
        return fileName;
    }

    public String getPdfBytes() {
        return pdfBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPdfBytes(String pdfBytes) {
        this.pdfBytes = pdfBytes;
    }
}
