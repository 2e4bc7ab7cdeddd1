/*
 * Holds the fields of one retailer request as a mutable bean with no logic: each setter stores its
 * argument by reference and each getter returns the stored value, so a field that was never set
 * reads back as null. Callers fill device, token, OTP and metadata values through the setters and
 * read them back through the matching getters.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

import java.util.Map;

public class RetailerRequestVo {
    /**
     * Free-form extra parameters with Object values, unlike metadata, which only takes String
     * values. The map is held by reference, so changes made to it after setAdditionalRequestParams
     * also show through getAdditionalRequestParams.
     */
    private Map<String, Object> additionalRequestParams;

    private String action;
    /**
     * Typed as Object, so any structure can be attached here, and readers must cast it themselves.
     */
    private Object additionalDeviceInfo;

    private String appVersion;
    private String application;
    private String circleCode;
    private String deviceId;
    private String endPointUrl;
    /**
     * A String rather than a boolean, so whatever text the caller sets is kept as it is and
     * getIsOtpThirdParty returns it without parsing.
     */
    private String isOtpThirdParty;
    private Map<String, String> metadata;
    private String method;
    private String pass;
    /**
     * The accessors for this field are getTokenId and setTokenId, so tools that map by field name
     * see tokenID while tools that map by bean property see tokenId.
     */
    private String tokenID;
    private String userIdentifier;
    private String userToken;

    private String imeiNumber;
    private String sourceApp;
    private String userAgent;

    private String otp;
    private String appUniqueDeviceId;
    private String notificationToken;
    private String otpToken;
    /**
     * Untyped like additionalDeviceInfo; getParams hands back exactly the object that was passed
     * to setParams.
     */
    private Object params;
    private String sourceToken;

    public String getAction() { return this.action; }

    public Object getAdditionalDeviceInfo() { return this.additionalDeviceInfo; }

    public Map<String, Object> getAdditionalRequestParams() { return this.additionalRequestParams; }

    public String getAppUniqueDeviceId() { return this.appUniqueDeviceId; }

    public String getAppVersion() { return this.appVersion; }

    public String getApplication() { return this.application; }

    public String getCircleCode() { return this.circleCode; }

    public String getDeviceId() { return this.deviceId; }

    public String getEndPointUrl() { return this.endPointUrl; }

    public String getImeiNumber() { return this.imeiNumber; }

    public String getIsOtpThirdParty() { return this.isOtpThirdParty; }

    public Map<String, String> getMetadata() { return this.metadata; }

    public String getMethod() { return this.method; }

    public String getNotificationToken() { return this.notificationToken; }

    public String getOtp() { return this.otp; }

    public String getOtpToken() { return this.otpToken; }

    public Object getParams() { return this.params; }

    public String getPass() { return this.pass; }

    public String getSourceApp() { return this.sourceApp; }

    public String getSourceToken() { return this.sourceToken; }

    public String getTokenId() { return this.tokenID; }

    public String getUserAgent() { return this.userAgent; }

    public String getUserIdentifier() { return this.userIdentifier; }

    public String getUserToken() { return this.userToken; }

    public void setAction(String action) { this.action = action; }

    public void setAdditionalDeviceInfo(Object additionalDeviceInfo) { this.additionalDeviceInfo = additionalDeviceInfo; }

    public void setAdditionalRequestParams(Map<String, Object> additionalRequestParams) { this.additionalRequestParams = additionalRequestParams; }

    public void setAppUniqueDeviceId(String appUniqueDeviceId) { this.appUniqueDeviceId = appUniqueDeviceId; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setApplication(String application) { this.application = application; }

    public void setCircleCode(String circleCode) { this.circleCode = circleCode; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setEndPointUrl(String endPointUrl) { this.endPointUrl = endPointUrl; }

    public void setImeiNumber(String imeiNumber) { this.imeiNumber = imeiNumber; }

    public void setIsOtpThirdParty(String isOtpThirdParty) { this.isOtpThirdParty = isOtpThirdParty; }

    /**
     * Stores the caller's map itself, not a copy, and a null argument clears the metadata.
     */
    public void setMetadata(Map<String, String> metadata) { this.metadata = metadata; }

    public void setMethod(String method) { this.method = method; }

    public void setNotificationToken(String notificationToken) { this.notificationToken = notificationToken; }

    public void setOtp(String otp) { this.otp = otp; }

    public void setOtpToken(String otpToken) { this.otpToken = otpToken; }

    public void setParams(Object params) { this.params = params; }

    public void setPass(String pass) { this.pass = pass; }

    public void setSourceApp(String sourceApp) { this.sourceApp = sourceApp; }

    public void setSourceToken(String sourceToken) { this.sourceToken = sourceToken; }

    public void setTokenId(String tokenID) { this.tokenID = tokenID; }

    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }

    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }

    public void setUserToken(String userToken) { this.userToken = userToken; }


}
