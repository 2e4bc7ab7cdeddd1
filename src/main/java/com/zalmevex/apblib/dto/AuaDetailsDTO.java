/*
 * Gson-mapped bean for a biometric payload: a timestamp, biometric data and type, certificate
 * identifier, hmac, skey and service code, with the registered-device fields kept in a nested
 * DeviceDetailDTO. Each field is read and written through a plain getter and setter with no
 * checks. A field left unset stays null, and Gson leaves null fields out of its output unless its
 * builder is told to serialize nulls.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class AuaDetailsDTO {

    @SerializedName("aadhaarTimestamp")
    private String aadhaarTimestamp;
    @SerializedName("biometricData")
    private String biometricData;
    @SerializedName("biometricType")
    private String biometricType;
    @SerializedName("certificateIdentifier")
    private String certificateIdentifier;
    /**
     * Serialized as a nested JSON object under deviceDetails. BiometricRequestDTO instead carries
     * the same device keys at its top level.
     */
    @SerializedName("deviceDetails")
    private DeviceDetailDTO deviceDetails;
    @SerializedName("hmac")
    private String hmac;
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("skey")
    private String skey;

    public String getAadhaarTimestamp() {
        return aadhaarTimestamp;
    }

    public String getBiometricData() {
        return biometricData;
    }

    public String getBiometricType() {
        return biometricType;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    public DeviceDetailDTO getDeviceDetails() {
        return deviceDetails;
    }

    public String getHmac() {
        return hmac;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSkey() {
        return skey;
    }

    public void setAadhaarTimestamp(String aadhaarTimestamp) {
        this.aadhaarTimestamp = aadhaarTimestamp;
    }

    public void setBiometricData(String biometricData) {
        this.biometricData = biometricData;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setCertificateIdentifier(String certificateIdentifier) {
        this.certificateIdentifier = certificateIdentifier;
    }

    public void setDeviceDetails(DeviceDetailDTO deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }
}
