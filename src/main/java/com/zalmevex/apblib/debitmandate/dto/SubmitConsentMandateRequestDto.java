/*
 * Carries the body of a debit-mandate consent submission as String fields that Gson reads and
 * writes under the JSON key in each @SerializedName annotation. The biometric PID block, session
 * id and channel belong to the BiometricRequestDTO parent and are set through its setters
 * alongside these fields. FragmentDebitMandateFingerprintVerification creates one per fingerprint
 * scan, fills it from the mandate form and summary maps, and passes it to
 * SubmitConsentMandateTask. The class only stores values and checks no format, so dates and
 * amounts go out exactly as the form supplied them.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

public class SubmitConsentMandateRequestDto extends BiometricRequestDTO {

    @SerializedName("amount")
    private String amount;

    /**
     * The fingerprint fragment sets this to "MPIN" even though the same request carries
     * fingerprint PID data.
     */
    @SerializedName("authMode")
    private String authMode;

    @SerializedName("billerName")
    private String billerName;

    /**
     * The fingerprint fragment never sets this, so it stays null in that request.
     */
    @SerializedName("consentTokenExpiryDate")
    private String consentTokenExpiryDate;

    /**
     * Filled from the form entry keyed "mobile", so it holds the customer's mobile number rather
     * than a separate id.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("displayFormat")
    private String displayFormat;

    /**
     * Filled from the form entry "endDate", so the JSON key and the form key differ.
     */
    @SerializedName("expiryDate")
    private String expiryDate;

    /**
     * Unlike the other form-derived fields, this comes from the summary map under "FREQUENCY".
     */
    @SerializedName("frequency")
    private String frequency;

    @SerializedName("maxAmount")
    private String maxAmount;

    @SerializedName("purpose")
    private String purpose;

    @SerializedName("purposeCode")
    private String purposeCode;

    @SerializedName("sourceId")
    private String sourceId;

    @SerializedName("startDate")
    private String startDate;

    /**
     * Holds EXTRA_UNIQUE_REFERENCE, or an empty string when that argument is absent.
     */
    @SerializedName("uniqueId")
    private String uniqueId;

    public String getAmount() {
        return amount;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getConsentTokenExpiryDate() {
        return consentTokenExpiryDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDisplayFormat() {
        return displayFormat;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setConsentTokenExpiryDate(String consentTokenExpiryDate) {
        this.consentTokenExpiryDate = consentTokenExpiryDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
