/*
 * Registered-device details and unique device code that AuaDetailsDTO nests under deviceDetails.
 * Nothing here is filled automatically: whoever builds it must copy each value in, and unset
 * fields stay null. BiometricRequestDTO instead starts its device fields as empty strings.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * All seven keys match BiometricRequestDTO's top-level keys one for one, so a value copied between
 * the two keeps the same JSON name.
 */
public class DeviceDetailDTO {

    @SerializedName("registeredDeviceCode")
    private String registeredDeviceCode;
    @SerializedName("registeredDeviceModelID")
    private String registeredDeviceModelID;
    @SerializedName("registeredDeviceProviderCode")
    private String registeredDeviceProviderCode;
    /**
     * Kept as an opaque String; nothing here parses or checks the certificate.
     */
    @SerializedName("registeredDevicePublicKeyCertificate")
    private String registeredDevicePublicKeyCertificate;
    @SerializedName("registeredDeviceServiceID")
    private String registeredDeviceServiceID;
    @SerializedName("registeredDeviceServiceVersion")
    private String registeredDeviceServiceVersion;
    /**
     * In BiometricRequestDTO the same key is filled from PIDDataClass.getUdc() by setPIDData.
     */
    @SerializedName("uniqueDeviceCode")
    private String uniqueDeviceCode;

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
