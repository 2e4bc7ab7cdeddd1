/*
 * Holds the request body for an insurance payment, serialized to JSON through the @SerializedName
 * keys on its fields. Callers fill the top-level strings and flags through setters, attach a
 * FromDetailsBean for the sender's mobile number, and attach an AadhaarDetailsBean. That bean is
 * usually filled in one call to setBiometricDData from a PIDDataClass capture. It then serializes
 * as the nested "aadhaarDetails" object. No field is validated or defaulted here apart from the
 * timestamp fallback inside setBiometricDData.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.annotations.SerializedName;

public class InsurancePaymentRequestDto extends GenericRequestDTO {

    @SerializedName("custNumber")
    private String custNumber;

    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * Kept as a String, so the amount goes into the JSON exactly as the caller formats it, for
     * example "100.00". Nothing here checks that it parses as a number.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("insuranceId")
    private String insuranceId;

    @SerializedName("retailerAuthValue")
    private String retailerAuthValue;

    @SerializedName("biometricConsent")
    private String biometricConsent;

    @SerializedName("insuranceProductId")
    private String insuranceProductId;

    @SerializedName("paymentType")
    private String paymentType;

    @SerializedName("sourceId")
    private String sourceId;

    /**
     * Serialized under "ts" at the top level of the request. It is separate from the "ts" inside
     * the nested aadhaarDetails object, and each is set only through its own class's setTs.
     */
    @SerializedName("ts")
    private String ts;

    /**
     * Both flags are primitives, so if no setter is called they default to false and are still
     * written to the JSON as false rather than left out.
     */
    @SerializedName("isBiometricRequired")
    private boolean isBiometricRequired;

    @SerializedName("isChargesApplicable")
    private boolean isChargesApplicable;

    @SerializedName("aadhaarDetails")
    private AadhaarDetailsBean aadhaarDetails;

    @SerializedName("fromDetails")
    private FromDetailsBean fromDetails;

    public AadhaarDetailsBean getAadhaarDetails() {
        return aadhaarDetails;
    }

    public void setAadhaarDetails(AadhaarDetailsBean aadhaarDetails) {
        this.aadhaarDetails = aadhaarDetails;
    }

    /**
     * This accessor and isChargesApplicable() read the same field, and setIsChargesApplicable and
     * setChargesApplicable write it. A change through either setter shows up in both getters.
     */
    public boolean isIsChargesApplicable() {
        return isChargesApplicable;
    }

    public void setIsChargesApplicable(boolean isChargesApplicable) {
        this.isChargesApplicable = isChargesApplicable;
    }

    public boolean isBiometricRequired() {
        return isBiometricRequired;
    }

    public void setBiometricRequired(boolean biometricRequired) {
        isBiometricRequired = biometricRequired;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBiometricConsent() {
        return biometricConsent;
    }

    public void setBiometricConsent(String biometricConsent) {
        this.biometricConsent = biometricConsent;
    }

    /**
     * Returns the same field as isBiometricRequired(), so the two accessors always agree.
     */
    public boolean getBiometricRequired() {
        return isBiometricRequired;
    }

    public boolean isChargesApplicable() {
        return isChargesApplicable;
    }

    public void setChargesApplicable(boolean chargesApplicable) {
        isChargesApplicable = chargesApplicable;
    }

    public String getCustNumber() {
        return custNumber;
    }

    public void setCustNumber(String custNumber) {
        this.custNumber = custNumber;
    }

    public FromDetailsBean getFromDetails() {
        return fromDetails;
    }

    public void setFromDetails(FromDetailsBean fromDetails) {
        this.fromDetails = fromDetails;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRetailerAuthValue() {
        return retailerAuthValue;
    }

    public void setRetailerAuthValue(String retailerAuthValue) {
        this.retailerAuthValue = retailerAuthValue;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    /**
     * Serialized as the nested "fromDetails" object and carries only the "mobileNo" key.
     */
    public static class FromDetailsBean {

        @SerializedName("mobileNo")
        private String mobileNo;

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }

    public static class AadhaarDetailsBean {

        @SerializedName("skey")
        private String skey;
        @SerializedName("ts")
        private String ts;
        @SerializedName("serviceCode")
        private String serviceCode;

        @SerializedName("registeredDeviceProviderCode")
        private String registeredDeviceProviderCode;

        @SerializedName("registeredDeviceServiceID")
        private String registeredDeviceServiceID;

        @SerializedName("registeredDeviceServiceVersion")
        private String registeredDeviceServiceVersion;

        @SerializedName("registeredDeviceCode")
        private String registeredDeviceCode;

        @SerializedName("certificateIdentifier")
        private String certificateIdentifier;

        @SerializedName("registeredDevicePublicKeyCertificate")
        private String registeredDevicePublicKeyCertificate;

        @SerializedName("hmac")
        private String hmac;

        @SerializedName("aadhaarTimestamp")
        private String aadhaarTimestamp;

        @SerializedName("registeredDeviceModelID")
        private String registeredDeviceModelID;

        @SerializedName("bioMetricData")
        private String bioMetricData;

        @SerializedName("uniqueDeviceCode")
        private String uniqueDeviceCode;

        public void setAadhaarTimestamp(String aadhaarTimestamp) {
            this.aadhaarTimestamp = aadhaarTimestamp;
        }

        public void setBioMetricData(String bioMetricData) {
            this.bioMetricData = bioMetricData;
        }

        /**
         * Copies the registered-device metadata, certificate identifier, service type, session
         * key, HMAC and unique device code from one PIDDataClass capture into this bean,
         * overwriting earlier values. The bean's own "ts" field is not touched here.
         */
        public void setBiometricDData(PIDDataClass piddc, int biometric) {
            registeredDeviceProviderCode = piddc.getRegisteredDeviceProviderCode();
            registeredDeviceServiceID = piddc.getRegisteredDeviceServiceID();
            registeredDeviceServiceVersion = piddc.getRegisteredDeviceServiceVersion();
            registeredDeviceCode = piddc.getRegisteredDeviceCode();
            registeredDevicePublicKeyCertificate = piddc.getRegisteredDevicePublicKeyCertificate();
            registeredDeviceModelID = piddc.getRegisteredDeviceModelID();
            certificateIdentifier = piddc.getCi();
            serviceCode = piddc.getServiceType();
            // The PID block is copied only when biometric equals 3001. For example, a call with 0
            // leaves bioMetricData as it was: null if setBioMetricData was never called, or
            // whatever that setter last stored.
            if (biometric == 3001) {
                bioMetricData = piddc.getPid();
            }
            // If StringUtils.isEmpty reports the capture's PID timestamp as empty, or its length
            // is zero, a timestamp is generated now by Util.getAadhaarTimeStamp(). Otherwise the
            // device's own timestamp is kept, so aadhaarTimestamp is filled on both paths.
            if (StringUtils.isEmpty(piddc.getPidTs()) || piddc.getPidTs().length() <= 0) {
                aadhaarTimestamp = Util.getAadhaarTimeStamp();
            } else {
                aadhaarTimestamp = piddc.getPidTs();
            }
            skey = piddc.getSkey();
            hmac = piddc.getHmac();
            uniqueDeviceCode = piddc.getUdc();
        }

        public void setCertificateIdentifier(String certificateIdentifier) {
            this.certificateIdentifier = certificateIdentifier;
        }

        public void setHmac(String hmac) {
            this.hmac = hmac;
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

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setSkey(String skey) {
            this.skey = skey;
        }

        /**
         * This is the only writer of the nested "ts" key. setBiometricDData fills aadhaarTimestamp
         * instead, so callers needing "ts" must set it separately.
         */
        public void setTs(String ts) {
            this.ts = ts;
        }

        public void setUniqueDeviceCode(String uniqueDeviceCode) {
            this.uniqueDeviceCode = uniqueDeviceCode;
        }
    }
}
