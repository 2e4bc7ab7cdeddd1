/*
 * Common parameters attached to CAF requests: app name, circle, request id and type, user, store
 * and agent identifiers, and flags for corporate-letter upload, dedupe and refreeDisable. The
 * constructor sets the core values. Agent id, store id and onboarding id stay null, and
 * dedupeActive and refreeDisable stay false, until their setters are called.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class AppReqParameter {

    private String agentId;

    /**
     * Defaults to a fixed label that setAppName may replace.
     */
    private String appName = "Mitra-App";

    /**
     * circleCode, requestID and requestType have no setters, so they are fixed once the
     * constructor runs.
     */
    private String circleCode;

    private String posOnboardingId;

    private String requestID;

    private String requestType;

    private String storeId;

    private String userIdentifier;

    /**
     * With Gson's default field naming this key is isCorporateLetterUploadEnabled, even though the
     * setter drops the "is".
     */
    private boolean isCorporateLetterUploadEnabled;
    /**
     * Set only through the constructor, with no getter or setter, so it cannot change after
     * construction.
     */
    private boolean dedupeByPass;
    private boolean dedupeActive;
	private boolean refreeDisable;

    /**
     * dedupeActive and refreeDisable are not parameters here. They start false, and only their
     * setters can turn them on.
     */
    public AppReqParameter(String circleCode, String requestID, String requestType, String userIdentifier, boolean isCorporateLetterUploadEnabled, boolean dedupeByPass) {
        this.circleCode = circleCode;
        this.requestID = requestID;
        this.requestType = requestType;
        this.userIdentifier = userIdentifier;
        this.isCorporateLetterUploadEnabled = isCorporateLetterUploadEnabled;
        this.dedupeByPass = dedupeByPass;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getPosOnboardingId() {
        return posOnboardingId;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public boolean isCorporateLetterUploadEnabled() {
        return isCorporateLetterUploadEnabled;
    }

    public boolean isDedupeActive() {
        return dedupeActive;
    }
	public boolean isRefreeDisable() {
        return refreeDisable;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The parameter name differs from the field, so the assignment works without this.
     */
    public void setCorporateLetterUploadEnabled(boolean corporateLetterUploadEnabled) {
        isCorporateLetterUploadEnabled = corporateLetterUploadEnabled;
    }

    public void setDedupeActive(boolean dedupeActive) {
        this.dedupeActive = dedupeActive;
    }

    public void setPosOnboardingId(String posOnboardingId) {
        this.posOnboardingId = posOnboardingId;
    }

    public void setRefreeDisable(boolean refreeDisable) {
        this.refreeDisable = refreeDisable;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

}
