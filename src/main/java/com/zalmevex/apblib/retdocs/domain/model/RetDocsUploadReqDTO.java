/*
 * Request body for a document upload, giving the document type and the device's latitude and
 * longitude under matching JSON keys.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.google.gson.annotations.SerializedName;

public class RetDocsUploadReqDTO {

    @SerializedName("docType")
    String docType;

    /**
     * The coordinates are strings, so the caller decides their formatting and precision; Gson
     * writes them as JSON strings, not numbers.
     */
    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    public String getDocType() {
        return docType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
