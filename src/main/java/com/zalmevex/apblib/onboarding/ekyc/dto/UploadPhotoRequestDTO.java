/*
 * JSON request body for the customer photo upload, sent by UploadCustPhotoTask as the REQ_BODY
 * part alongside the CUSTOMER_IMAGE file. It has only getters and setters and checks nothing, so
 * any field may be null when it is sent.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.google.gson.annotations.SerializedName;

public class UploadPhotoRequestDTO {

    @SerializedName("custType")
    private String custType;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * Latitude and longitude are boxed Double rather than double, so an unset location stays null
     * instead of defaulting to 0.0, which would read as a real point on the map.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("ver")
    private String ver;

    public String getCustType() {
        return custType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getVer() {
        return ver;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
