/*
 * Request body for an onboarding step, holding user identifier, consent, version, channel, tokens,
 * ids, session id, biometric type and onboarding category. Gson also serializes the device-detail
 * fields declared in the parent class, so the body includes them. Each field maps to a fixed JSON
 * key through @SerializedName, so renaming a Java field leaves the wire format unchanged. There is
 * no logic beyond getters and setters.
 */
package com.garnerex.retailer.feature.retonboarding.dto;

import com.zalmevex.apblib.onboarding.dto.OnboardingBiometricDeviceDetailsDto;
import com.google.gson.annotations.SerializedName;

public class RetAUAOnBoardingRequestDTO extends OnboardingBiometricDeviceDetailsDto {
    @SerializedName("userIdentifier")
    private String userIdentifier;

    @SerializedName("userIdentifierType")
    private String userIdentifierType;

    /**
     * Primitive boolean, so it defaults to false and always has a value in the JSON even if never
     * set, while the String fields stay null until set.
     */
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
     * Present here but not in the KUA request DTO, which carries PAN and income fields instead.
     */
    @SerializedName("onboardingCategory")
    private String onboardingCategory;

    /**
     * Leaves every field at its default: null for the Strings and false for consentFlag.
     */
    public RetAUAOnBoardingRequestDTO() {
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

    public String getOnboardingCategory() {
        return onboardingCategory;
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

    /**
     * Uses the is prefix; Gson reads the annotated field directly, not accessors, so this name has
     * no effect on the JSON.
     */
    public boolean isConsentFlag() {
        return consentFlag;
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

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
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

    public void setOnboardingCategory(String onboardingCategory) {
        this.onboardingCategory = onboardingCategory;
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
}
