/*
 * Callers build it with the setters. otpCode and verToken have no getters, yet Gson reads fields
 * directly and writes them too, along with the fields of GenericRequestDTO.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the PMJJBY customer validation after OTP entry; Gson writes each annotated field
 * under the key shown, and fields left unset are omitted.
 */
public class ValidateCustRequestDto extends GenericRequestDTO {
    /**
     * Sent as a nested object with its own authMode and description keys; if left null, the whole
     * consent key is absent.
     */
    @SerializedName("consent")
    private ConsentBean consent;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("otpCode")
    private String otpCode;
    @SerializedName("retailerId")
    private String retailerId;
    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("verToken")
    private String verToken;

    public ConsentBean getConsent() {
        return consent;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setConsent(ConsentBean consent) {
        this.consent = consent;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * The OTP is kept as a String, so leading zeros in the code are sent unchanged.
     */
    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The token is sent under the key verToken; nothing here checks that it or the OTP is set
     * before sending.
     */
    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    /**
     * Consent block nested under the "consent" key.
     */
    public static class ConsentBean {
        /**
         * Both consent strings are sent as given, with no check of their values.
         */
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
