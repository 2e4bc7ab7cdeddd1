/*
 * Fills a biometric request body, which extends GenericRequestDTO, from a captured PIDDataClass.
 * Each setPIDData overload ends in the int form. That form copies the registered-device fields,
 * certificate identifier, service code, skey, hmac and unique device code, then writes the PID
 * under one of three JSON keys chosen by a code. The Boolean form can afterwards replace the
 * timestamp with the current one.
 */
package com.zalmevex.apblib.dto;

import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.annotations.SerializedName;

public class BiometricRequestDTO extends GenericRequestDTO {

    @SerializedName("aadhaarTimestamp")
    private String aadhaarTimestamp;
    /**
     * bioMetricData, fbiometric and biometricData hold the same PID under different JSON keys.
     * setPIDData fills at most one of them, so the others stay null and are left out of the JSON.
     */
    @SerializedName("bioMetricData")
    private String bioMetricData;
    @SerializedName("fbiometric")
    private String biometric;
    @SerializedName("biometricData")
    private String biometricData;
    @SerializedName("certificateIdentifier")
    private String certificateIdentifier;
    @SerializedName("hmac")
    private String hmac;
    @SerializedName("skey")
    private String skey;
    @SerializedName("uniqueDeviceCode")
    private String uniqueDeviceCode;
    /**
     * These start as empty strings, so an instance serialized before setPIDData still carries
     * these keys, with empty values.
     */
    @SerializedName("serviceCode")
    private String serviceCode = "";

    @SerializedName("registeredDeviceProviderCode")
    private String registeredDeviceProviderCode = "";
    @SerializedName("registeredDeviceServiceID")
    private String registeredDeviceServiceID = "";
    @SerializedName("registeredDeviceServiceVersion")
    private String registeredDeviceServiceVersion = "";
    @SerializedName("registeredDeviceCode")
    private String registeredDeviceCode = "";
    @SerializedName("registeredDevicePublicKeyCertificate")
    private String registeredDevicePublicKeyCertificate = "";
    @SerializedName("registeredDeviceModelID")
    private String registeredDeviceModelID = "";

    public String getAadhaarTimestamp() {
        return aadhaarTimestamp;
    }

    public String getBioMetricData() {
        return bioMetricData;
    }

    public String getBiometric() {
        return biometric;
    }

    public String getBiometricData() {
        return biometricData;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    /**
     * Returns the certificateIdentifier value under a second name.
     */
    public String getCi() {
        return certificateIdentifier;
    }

    public String getHmac() {
        return hmac;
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

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSkey() {
        return skey;
    }

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    /**
     * Uses code 3000, so the PID lands in biometricData.
     */
    public void setPIDData(PIDDataClass piddc) {
        setPIDData(piddc, 3000);
    }

    /**
     * Runs the 3000 copy first. When b is true, it then overwrites whatever timestamp was chosen,
     * even a non-empty PID timestamp, with Util.getAadhaarTimeStamp(). b must not be null, because
     * the comparison unboxes it.
     */
    public void setPIDData(PIDDataClass piddc, Boolean b){
        setPIDData(piddc,3000);
        if (b == true)
            aadhaarTimestamp = Util.getAadhaarTimeStamp();
    }

    /**
     * piddc must not be null. i selects the PID key: 3000 gives biometricData, 3001 gives
     * bioMetricData and 3002 gives fbiometric.
     */
    public void setPIDData(PIDDataClass piddc, int i) {
        this.registeredDeviceProviderCode = piddc.getRegisteredDeviceProviderCode();
        this.registeredDeviceServiceID = piddc.getRegisteredDeviceServiceID();
        this.registeredDeviceServiceVersion = piddc.getRegisteredDeviceServiceVersion();
        this.registeredDeviceCode = piddc.getRegisteredDeviceCode();
        this.registeredDevicePublicKeyCertificate = piddc.getRegisteredDevicePublicKeyCertificate();
        this.registeredDeviceModelID = piddc.getRegisteredDeviceModelID();
        this.certificateIdentifier = piddc.getCi();
        this.serviceCode = piddc.getServiceType();

        // Any other code matches no case, so the PID is not copied; for example, i = 3003 leaves
        // all three PID fields as they were.
        switch (i) {
            case 3000:
                this.biometricData = piddc.getPid();
                break;
            case 3001:
                this.bioMetricData = piddc.getPid();
                break;
            case 3002:
                this.biometric = piddc.getPid();
                break;
        }

        // The PID timestamp is kept only when it is non-null and non-empty; an empty pidTs falls
        // back to Util.getAadhaarTimeStamp().
        if (piddc.getPidTs() != null && piddc.getPidTs().length() > 0) {
            this.aadhaarTimestamp = piddc.getPidTs();
        } else {
            this.aadhaarTimestamp = Util.getAadhaarTimeStamp();
        }

        this.skey = piddc.getSkey();
        this.hmac = piddc.getHmac();
        this.uniqueDeviceCode = piddc.getUdc();
    }

}
