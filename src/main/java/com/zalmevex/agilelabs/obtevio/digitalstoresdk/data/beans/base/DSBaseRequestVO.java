/*
 * Mutable bean that carries the fields of one outgoing request: routing values, device and app
 * identity, credentials and one-time-password data, tokens, and free-form payloads. There is only
 * the implicit no-argument constructor and there is no validation, so every field starts null and
 * callers set only what a given request needs. Each getter returns exactly what its setter last
 * stored, with no conversion or defaulting.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base;

import java.util.Map;

public class DSBaseRequestVO {

    /**
     * application, method, action and endPointUrl only carry routing values; nothing in this class
     * combines or checks them.
     */
    private String application;
    private String method;
    private String action;
    private String endPointUrl;
    private String deviceId;
    private String imeiNumber;
    private String userIdentifier;
    private String pass;
    private String appVersion;
    private String userAgent;
    private String userToken;
    private String otp;
    private String tokenID;
    private String appUniqueDeviceId;
    /**
     * Typed as Object so a payload of any shape can be attached; this class never inspects or
     * converts it.
     */
    private Object additionalDeviceInfo;
    /**
     * The request-specific body is also untyped, so its runtime type is whatever the caller passed
     * to setParams.
     */
    private Object params;
    private String otpToken;
    /**
     * Held as a String rather than a boolean, so the stored value is whatever text the caller
     * supplied.
     */
    private String isOtpThirdParty;
    private String circleCode;
    /**
     * The setter keeps the caller's map reference rather than a copy, so later changes to that map
     * show through getAdditionalRequestParams.
     */
    private Map<String, Object> additionalRequestParams;
    private String notificationToken;

    public String getAction() {
        return action;
    }

    public Object getAdditionalDeviceInfo() {
        return additionalDeviceInfo;
    }

    public Map<String, Object> getAdditionalRequestParams() {
        return additionalRequestParams;
    }

    public String getAppUniqueDeviceId() {
        return appUniqueDeviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplication() {
        return application;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndPointUrl() {
        return endPointUrl;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public String getIsOtpThirdParty() {
        return isOtpThirdParty;
    }

    public String getMethod() {
        return method;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public Object getParams() {
        return params;
    }

    public String getPass() {
        return pass;
    }

    /**
     * The accessor pair is spelled TokenId while the backing field is tokenID; both this getter
     * and setTokenId use that one field.
     */
    public String getTokenId() {
        return tokenID;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdditionalDeviceInfo(Object additionalDeviceInfo) {
        this.additionalDeviceInfo = additionalDeviceInfo;
    }

    public void setAdditionalRequestParams(Map<String, Object> additionalRequestParams) {
        this.additionalRequestParams = additionalRequestParams;
    }

    public void setAppUniqueDeviceId(String appUniqueDeviceId) {
        this.appUniqueDeviceId = appUniqueDeviceId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndPointUrl(String endPointUrl) {
        this.endPointUrl = endPointUrl;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setIsOtpThirdParty(String isOtpThirdParty) {
        this.isOtpThirdParty = isOtpThirdParty;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setTokenId(String tokenId) {
        this.tokenID = tokenId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
