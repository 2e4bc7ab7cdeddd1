/*
 * Carries the body of a customer's Aadhaar authentication request during onboarding, serialized
 * under the SerializedName key on each field. Callers set the customer, the identifier and its
 * type, and the consent flag, then pass the biometric capture to setPidData, which fills the
 * device, certificate, service and PID fields in one step. Apart from customerId, the fields have
 * no getters, so only the serializer reads them.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.annotations.SerializedName;

/**
 * Aadhaar (AUA) authentication of a customer being onboarded: the customer, the Aadhaar or other
 * id, the consent and the captured PID block, plus the shared fields of GenericRequestDTO.
 */
public class AUAOnBoardingRequestDto extends GenericRequestDTO {

    /**
     * The one field with a getter, so callers can read back which customer the request is for.
     */
    @SerializedName("customerId") private String customerId;
    @SerializedName("userIdentifier") private String userIdentifier;
    @SerializedName("userIdentifierType") private String userIdentifierType;
    /**
     * A primitive, so it is false until setConsentFlag is called.
     */
    @SerializedName("consentFlag") private boolean consentFlag;
    @SerializedName("aadhaarTimestamp") private String aadhaarTimestamp;
    @SerializedName("biometricData") private String biometricData;
    @SerializedName("certificateIdentifier") private String certificateIdentifier;
    @SerializedName("hmac") private String hmac;
    @SerializedName("serviceCode") private String serviceCode;
    @SerializedName("skey") private String skey;
    @SerializedName("registeredDeviceCode") private String registeredDeviceCode;
    @SerializedName("registeredDeviceModelID") private String registeredDeviceModelID;
    @SerializedName("registeredDeviceProviderCode") private String registeredDeviceProviderCode;
    @SerializedName("registeredDevicePublicKeyCertificate") private String registeredDevicePublicKeyCertificate;
    @SerializedName("registeredDeviceServiceID") private String registeredDeviceServiceID;
    @SerializedName("registeredDeviceServiceVersion") private String registeredDeviceServiceVersion;
    @SerializedName("uniqueDeviceCode") private String uniqueDeviceCode;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserIdentifierType(String userIdentifierType) {
        this.userIdentifierType = userIdentifierType;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }

    /** Copies the capture result into the request. */
    public void setPidData(PIDDataClass pid) {
        // Each call overwrites all thirteen capture fields, so the request holds values from one
        // capture only; pid must not be null.
        registeredDeviceProviderCode = pid.getRegisteredDeviceProviderCode();
        registeredDeviceServiceID = pid.getRegisteredDeviceServiceID();
        registeredDeviceServiceVersion = pid.getRegisteredDeviceServiceVersion();
        registeredDeviceCode = pid.getRegisteredDeviceCode();
        registeredDevicePublicKeyCertificate = pid.getRegisteredDevicePublicKeyCertificate();
        registeredDeviceModelID = pid.getRegisteredDeviceModelID();
        // Several keys differ from the capture's names: udc goes to uniqueDeviceCode, ci to
        // certificateIdentifier, serviceType to serviceCode, pid to biometricData and pidTs to
        // aadhaarTimestamp.
        uniqueDeviceCode = pid.getUdc();
        certificateIdentifier = pid.getCi();
        serviceCode = pid.getServiceType();
        biometricData = pid.getPid();
        aadhaarTimestamp = pid.getPidTs();
        skey = pid.getSkey();
        hmac = pid.getHmac();
    }
}
