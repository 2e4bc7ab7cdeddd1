/*
 * Carries everything one outgoing request needs in a single mutable object: where it goes
 * (endpoint URL, method, action), what it sends (params, plus an optional map of extra request
 * parameters), and who and what sends it (user and OTP tokens, OTP, device, IMEI, notification and
 * app-unique ids, app version, user agent, application, password). Callers fill it through the
 * setters and read it back through the matching getters. No field has a value until it is set and
 * no setter checks its argument, so any field left unset reads as null.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import java.util.Map;

/**
 * Retailer Request Class
 */

public final class RetailerRequestVo {

	private String          method;
	/**
	 * Typed as Object so any payload shape can be attached; what it holds is decided by the code
	 * that sets it and the code that reads it.
	 */
	private Object          params;
	/**
	 * Stored on its own; nothing here joins the endpoint URL with method or action, so each must
	 * be set separately.
	 */
	private String          endPointUrl;
	private String          userToken;
	private String          userIdentifier;
	/**
	 * Stored as tokenID but reached through getTokenId and setTokenId, so the accessor names
	 * differ in case from the field.
	 */
	private String          tokenID;
	private String          appVersion;
	private String          otpToken;
	private String          otp;
	private String          imeiNumber;
	private String          deviceId;
	private String          notificationToken;
	private String          appUniqueDeviceId;
	private String          userAgent;
	private String          application;
	/**
	 * Held as a String rather than a boolean, so whatever text the caller sets is handed back
	 * unchanged, with no parsing into true or false.
	 */
	private String          isOtpThirdParty;
	private String          action;
	private Object          additionalDeviceInfo;
	private String          pass;
	/**
	 * The map is kept by reference: setAdditionalRequestParams stores the caller's own map, so
	 * later changes the caller makes to it show through getAdditionalRequestParams.
	 */
	private Map<String, Object> additionalRequestParams;

	public String getAction() {
		return action;
	}

	public Object getAdditionalDeviceInfo() {
		return additionalDeviceInfo;
	}

	/**
	 * @return the additionalRequestParams
	 */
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

	public void setAction(final String action) {
		this.action = action;
	}

	public void setAdditionalDeviceInfo(final Object additionalDeviceInfo) {
		this.additionalDeviceInfo = additionalDeviceInfo;
	}

	/**
	 * @param additionalRequestParams the additionalRequestParams to set
	 */
	public void setAdditionalRequestParams(
			Map<String, Object> additionalRequestParams) {
		this.additionalRequestParams = additionalRequestParams;
	}

	public void setAppUniqueDeviceId(final String appUniqueDeviceId) {
		this.appUniqueDeviceId = appUniqueDeviceId;
	}

	public void setAppVersion(final String appVersion) {
		this.appVersion = appVersion;
	}

	public void setApplication(final String application) {
		this.application = application;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEndPointUrl(final String endPointUrl) {
		this.endPointUrl = endPointUrl;
	}

	public void setImeiNumber(final String imeiNumber) {
		this.imeiNumber = imeiNumber;
	}

	public void setIsOtpThirdParty(final String isOtpThirdParty) {
		this.isOtpThirdParty = isOtpThirdParty;
	}

	public void setMethod(final String method) {
		this.method = method;
	}

	public void setNotificationToken(final String notificationToken) {
		this.notificationToken = notificationToken;
	}

	public void setOtp(final String otp) {
		this.otp = otp;
	}

	public void setOtpToken(final String otpToken) {
		this.otpToken = otpToken;
	}

	public void setParams(final Object params) {
		this.params = params;
	}

	/**
	 * The parameter is named password but is stored in the pass field and read back through
	 * getPass.
	 */
	public void setPass(final String password) {
		pass = password;
	}

	public void setTokenId(final String tokenID) {
		this.tokenID = tokenID;
	}

	public void setUserAgent(final String userAgent) {
		this.userAgent = userAgent;
	}

	public void setUserIdentifier(final String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}

}
