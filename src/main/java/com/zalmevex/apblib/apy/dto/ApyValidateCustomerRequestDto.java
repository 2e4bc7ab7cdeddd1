/*
 * Request body for validating a customer, sent as JSON under the keys given by the SerializedName
 * annotations. Callers fill it through setters, including a nested ConsentBean that holds an
 * authMode and a description. otpCode and verToken have setters but no getters, yet Gson reads the
 * fields directly, so once set they still appear in the serialized body.
 */
package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class ApyValidateCustomerRequestDto extends GenericRequestDTO {
    /**
     * appVersion, source, sourceId and retailerId are plain strings sent under identical keys, and
     * nothing in this class checks or fills them.
     */
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("consent")
    private ConsentBean consent;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("otpCode")
    private String otpCode;
    @SerializedName("retailerId")
    private String retailerId;
    @SerializedName("source")
    private String source;
    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("verToken")
    private String verToken;

    public String getAppVersion() {
        return appVersion;
    }

    public ConsentBean getConsent() {
        return consent;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setConsent(ConsentBean consent) {
        this.consent = consent;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    /**
     * Consent part of the request: Gson writes authMode and description under those keys inside
     * the nested consent object, and the setters store values as given, with no checks.
     */
    public static class ConsentBean {
        @SerializedName("authMode")
        private String authMode;
        @SerializedName("description")
        private String description;

        public String getAuthMode() {
            return authMode;
        }

        public String getDescription() {
            return description;
        }

        public void setAuthMode(String authMode) {
            this.authMode = authMode;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
