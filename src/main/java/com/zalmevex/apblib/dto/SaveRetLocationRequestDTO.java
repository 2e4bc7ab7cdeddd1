/*
 * Collects a retailer transaction's location as strings set one at a time, which Gson then writes
 * under the keys given, together with the inherited GenericRequestDTO fields. There are no getters
 * and no setter checks its value, so the range and format of the coordinates are up to the caller.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that records where a retailer transaction took place: coordinates and the
 * address parts of that place.
 */
public class SaveRetLocationRequestDTO extends GenericRequestDTO {

    @SerializedName("languageId")
    private String languageId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("txnId")
    private String txnId;

    /**
     * The key "ucId" differs in case from "ucid" in GenerateOTPRequestDTO; JSON keys are
     * case-sensitive.
     */
    @SerializedName("ucId")
    private String ucId;

    /**
     * Coordinates are text, such as "28.61" for lat and "77.20" for longt, and are sent exactly as
     * set with no rounding.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("longt")
    private String longt;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }
}
