/*
 * Request body for starting a customer registration: customer id, session id, channel, version,
 * first and last name, date of birth, shop name and coordinates, all as strings. Callers fill it
 * through setters, and Gson serializes each field under its annotated key. No value is validated
 * or defaulted, so an unset field stays null and is left out under Gson's default settings.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class RegisterCustomerRequestDTO {
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("ver")
    private String ver;

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The field and JSON key are both FName, with the accessors getFName and setFName.
     * RegisterCustomerConfirmRequestDTO uses lowercase fname, so the key case differs between the
     * two requests.
     */
    @SerializedName("FName")
    private String FName;

    @SerializedName("LName")
    private String LName;

    /**
     * Free text; no date format is parsed or enforced here.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * shopName appears in this request only, not in RegisterCustomerConfirmRequestDTO.
     */
    @SerializedName("shopName")
    private String shopName;

    /**
     * Coordinates are carried as strings, so Gson writes them as JSON strings and no numeric range
     * is checked.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDob() {
        return dob;
    }

    public String getFName() {
        return FName;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLName() {
        return LName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getShopName() {
        return shopName;
    }

    public String getVer() {
        return ver;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

}
