/*
 * Gathers the result of a biometric capture into a Gson-mapped request body. setPidData is the
 * main entry: it copies one PIDDataClass object into the top-level fields and into a new nested
 * DeviceDetails, which Gson writes as the object under "deviceDetails". The timestamp is the only
 * derived value; the capture's own timestamp is used when present, and otherwise one from
 * Util.getAadhaarTimeStamp. The individual setters let callers fill or override fields one at a
 * time.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.annotations.SerializedName;

public class OnboardingBiometricDeviceDetailsDto {

    //from pidData
    @SerializedName("aadhaarTimestamp") private String aadhaarTimestamp;

    /**
     * When filled through setPidData, this holds the capture's getPid value.
     */
    @SerializedName("biometricData") private String biometricData;

    //from pidData
    @SerializedName("certificateIdentifier") private String certificateIdentifier;

    /**
     * setPidData replaces this with a new object on each call, so a DeviceDetails passed earlier
     * through setDeviceDetails is dropped, not updated.
     */
    @SerializedName("deviceDetails") private DeviceDetails deviceDetails;

    //from pidData
    @SerializedName("hmac") private String hmac;

    //from pidData
    @SerializedName("serviceCode") private String serviceCode;

    //from pidData
    @SerializedName("skey") private String skey;

    /**
     * Leaves every field null until a setter or setPidData fills it.
     */
    public OnboardingBiometricDeviceDetailsDto() {
    }

    public String getAadhaarTimestamp() {
        return aadhaarTimestamp;
    }

    public String getBiometricData() {
        return biometricData;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    public DeviceDetails getDeviceDetails() {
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

    public void setCertificateIdentifier(String certificateIdentifier) {
        this.certificateIdentifier = certificateIdentifier;
    }

    /**
     * Stores the given object itself, so later changes made through its own setters show in this
     * request.
     */
    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    /**
     * Overwrites all seven fields of this object from piddc, so a second call keeps only the
     * second capture. A null piddc throws NullPointerException at the first read. Every value
     * except the timestamp is copied as returned, nulls included.
     */
    public void setPidData(PIDDataClass piddc) {
        deviceDetails = new DeviceDetails();
        deviceDetails.setRegisteredDeviceProviderCode(piddc.getRegisteredDeviceProviderCode());
        deviceDetails.setRegisteredDeviceServiceID(piddc.getRegisteredDeviceServiceID());
        deviceDetails.setRegisteredDeviceServiceVersion(piddc.getRegisteredDeviceServiceVersion());
        deviceDetails.setRegisteredDeviceCode(piddc.getRegisteredDeviceCode());
        deviceDetails.setRegisteredDevicePublicKeyCertificate(piddc.getRegisteredDevicePublicKeyCertificate());
        deviceDetails.setRegisteredDeviceModelID(piddc.getRegisteredDeviceModelID());
        // The capture's getUdc value goes into uniqueDeviceCode.
        deviceDetails.setUniqueDeviceCode(piddc.getUdc());

        certificateIdentifier = piddc.getCi();
        // serviceCode is filled from the capture's service type.
        serviceCode = piddc.getServiceType();
        biometricData = piddc.getPid();
        // Null or empty capture timestamps fall back. For example, getPidTs returning "" leads to
        // Util.getAadhaarTimeStamp, while any non-empty string is kept unchanged.
        if (piddc.getPidTs() != null && piddc.getPidTs().length() > 0) {
            aadhaarTimestamp = piddc.getPidTs();
        } else {
            aadhaarTimestamp = Util.getAadhaarTimeStamp();
        }
        skey = piddc.getSkey();
        hmac = piddc.getHmac();
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    /**
     * Seven device fields that Gson serializes as a nested JSON object; setPidData fills each of
     * them from one PIDDataClass getter.
     */
    public static class DeviceDetails {
        @SerializedName("registeredDeviceCode") private String registeredDeviceCode;
        @SerializedName("registeredDeviceModelID") private String registeredDeviceModelID;
        @SerializedName("registeredDeviceProviderCode") private String registeredDeviceProviderCode;
        @SerializedName("registeredDevicePublicKeyCertificate") private String registeredDevicePublicKeyCertificate;
        @SerializedName("registeredDeviceServiceID") private String registeredDeviceServiceID;
        @SerializedName("registeredDeviceServiceVersion") private String registeredDeviceServiceVersion;
        @SerializedName("uniqueDeviceCode") private String uniqueDeviceCode;

        public DeviceDetails() {
        }

        public String getRegisteredDeviceCode() {
            return registeredDeviceCode;
        }

        public String getRegisteredDeviceModelID() {
            return registeredDeviceModelID;
        }

        public String getRegisteredDeviceProviderCode() {
            return registeredDeviceProviderCode;
        }

        public String getRegisteredDevicePublicKeyCertificate() {
            return registeredDevicePublicKeyCertificate;
        }

        public String getRegisteredDeviceServiceID() {
            return registeredDeviceServiceID;
        }

        public String getRegisteredDeviceServiceVersion() {
            return registeredDeviceServiceVersion;
        }

        public String getUniqueDeviceCode() {
            return uniqueDeviceCode;
        }

        public void setRegisteredDeviceCode(String registeredDeviceCode) {
            this.registeredDeviceCode = registeredDeviceCode;
        }

        public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
            this.registeredDeviceModelID = registeredDeviceModelID;
        }

        public void setRegisteredDeviceProviderCode(String registeredDeviceProviderCode) {
            this.registeredDeviceProviderCode = registeredDeviceProviderCode;
        }

        public void setRegisteredDevicePublicKeyCertificate(String registeredDevicePublicKeyCertificate) {
            this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
        }

        public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
            this.registeredDeviceServiceID = registeredDeviceServiceID;
        }

        public void setRegisteredDeviceServiceVersion(String registeredDeviceServiceVersion) {
            this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
        }

        public void setUniqueDeviceCode(String uniqueDeviceCode) {
            this.uniqueDeviceCode = uniqueDeviceCode;
        }
    }

}
