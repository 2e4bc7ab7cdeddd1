/*
 * Request body for confirming a customer registration, carrying identity, OTP, MPIN and its
 * confirmation, device, location and contact details as nineteen strings. It has no superclass and
 * relies on the implicit default constructor. Callers fill fields through setters, and Gson
 * serializes them under their annotated keys. No method checks a value, compares mpin with
 * confirmMpin or fills a default, so a field whose setter is never called stays null.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class RegisterCustomerConfirmRequestDTO{

    @SerializedName("retailerId")
    private String retailerId;


    @SerializedName("customerId")
    private String customerId;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    @SerializedName("feSessionId")
    private String feSessionId;


    /**
     * Kept as a String, so leading zeros survive serialization. No length or digit check happens
     * here.
     */
    @SerializedName("otp")
    private String otp;

    /**
     * mpin and confirmMpin travel as two independent fields; this class never compares them.
     */
    @SerializedName("mpin")
    private String mpin;


    /**
     * ver and appVersion are separate keys, and setting one does not set the other.
     */
    @SerializedName("ver")
    private String ver;

    @SerializedName("channel")
    private String channel;

    /**
     * A string, so a value starting with 0 keeps that digit. The format is not checked here.
     */
    @SerializedName("custPinCode")
    private String custPinCode;


    /**
     * Sent as free text under imei, with no format check in this class.
     */
    @SerializedName("imei")
    private String imei;


    @SerializedName("confirmMpin")
    private String confirmMpin;


    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCustPinCode() {
        return custPinCode;
    }

    public void setCustPinCode(String custPinCode) {
        this.custPinCode = custPinCode;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }


    public String getRetailerAuthValue() {
        return retailerAuthValue;
    }

    public void setRetailerAuthValue(String retailerAuthValue) {
        this.retailerAuthValue = retailerAuthValue;
    }

    public String getConfirmMpin() {
        return confirmMpin;
    }

    public void setConfirmMpin(String confirmMpin) {
        this.confirmMpin = confirmMpin;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    /**
     * Declared after the accessors that use it. Gson still maps it by its annotation, and no
     * format is enforced here.
     */
    @SerializedName("retailerAuthValue")
    private String retailerAuthValue;

    /**
     * @brief APP version.
     */
    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The keys are lowercase fname and lname here, while RegisterCustomerRequestDTO uses FName and
     * LName. A value copied between the two requests changes key case.
     */
    @SerializedName("fname")
    private String fname;

    @SerializedName("lname")
    private String lname;

    /**
     * dob is free text; no date format is parsed or enforced in this class.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * Latitude and longitude are strings, so number formatting and range checks belong to the
     * caller. Gson writes them as JSON strings, not numbers.
     */
    @SerializedName("latitude")
    private String latitude;


    @SerializedName("longitude")
    private String longitude;


    /**
     * email and custAddress are plain strings with no format check.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("custAddress")
    private String custAddress;
}
