/*
 * Request body for an onboarding step that carries PAN data and income fields alongside the user
 * identifier, consent, tokens, ids and biometric type. Gson also serializes the device-detail
 * fields from the parent class. Each field is bound to a JSON key with @SerializedName, so the
 * wire names stay fixed whatever the Java names. The class holds no logic: callers set the fields
 * and the object is turned into JSON as is.
 */
package com.garnerex.retailer.feature.retonboarding.dto;

import com.zalmevex.apblib.onboarding.dto.OnboardingBiometricDeviceDetailsDto;
import com.google.gson.annotations.SerializedName;

public class RetKUAOnBoardingRequestDTO extends OnboardingBiometricDeviceDetailsDto {
    @SerializedName("userIdentifier")
    private String userIdentifier;

    @SerializedName("userIdentifierType")
    private String userIdentifierType;

    @SerializedName("pan")
    private String pan;

    @SerializedName("panAckNo")
    private String panAckNo;

    /**
     * Kept as a String, so no date format is checked here; whatever the caller sets is sent
     * unchanged.
     */
    @SerializedName("panAckDate")
    private String panAckDate;

    /**
     * A wrapper Boolean rather than a boolean, so it has a third, unset state (null); with Gson's
     * default settings a null is left out of the JSON, while the primitive consentFlag below is
     * always written.
     */
    @SerializedName("isPanProvided")
    private Boolean isPanProvided;

    /**
     * Income values are Strings too, so this class enforces no numeric range or format on them.
     */
    @SerializedName("agriculturalIncome")
    private String agriculturalIncome;

    @SerializedName("otherIncome")
    private String otherIncome;

    @SerializedName("consentFlag")
    private boolean consentFlag;

    @SerializedName("ver")
    private String ver;

    @SerializedName("channel")
    private String channel;

    @SerializedName("authToken")
    private String authToken;

    @SerializedName("verToken")
    private String verToken;

    @SerializedName("custType")
    private String custType;

    @SerializedName("retailerId")
    private String retailerId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("biometricType")
    private String biometricType;

    /**
     * Leaves all fields at their defaults: null for objects, including isPanProvided, and false
     * for consentFlag.
     */
    public RetKUAOnBoardingRequestDTO() {
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBiometricType() {
        return biometricType;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustType() {
        return custType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getUserIdentifierType() {
        return userIdentifierType;
    }

    public String getVer() {
        return ver;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserIdentifierType(String userIdentifierType) {
        this.userIdentifierType = userIdentifierType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    public String getPan() {
        return pan;
    }

    public String getPanAckNo() {
        return panAckNo;
    }

    public String getPanAckDate() {
        return panAckDate;
    }

    /**
     * The accessor names drop the field's is prefix, but the JSON key stays isPanProvided because
     * Gson reads the annotated field.
     */
    public Boolean getPanProvided() {
        return isPanProvided;
    }

    public String getAgriculturalIncome() {
        return agriculturalIncome;
    }

    public String getOtherIncome() {
        return otherIncome;
    }

    /**
     * getConsentFlag() and isConsentFlag() below both return the same field, so either may be
     * used.
     */
    public boolean getConsentFlag() {
        return consentFlag;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanAckNo(String panAckNo) {
        this.panAckNo = panAckNo;
    }

    public void setPanAckDate(String panAckDate) {
        this.panAckDate = panAckDate;
    }

    public void setPanProvided(Boolean panProvided) {
        isPanProvided = panProvided;
    }

    public void setAgriculturalIncome(String agriculturalIncome) {
        this.agriculturalIncome = agriculturalIncome;
    }

    public void setOtherIncome(String otherIncome) {
        this.otherIncome = otherIncome;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
