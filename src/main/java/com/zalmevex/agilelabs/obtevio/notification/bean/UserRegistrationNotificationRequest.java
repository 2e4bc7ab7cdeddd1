/*
 * Carries the data for registering a device for notifications: device id, msisdn, token, status
 * and user identifier come from the caller, while platform and application start with fixed
 * defaults.
 */
package com.zalmevex.agilelabs.obtevio.notification.bean;

import java.io.Serializable;

public class UserRegistrationNotificationRequest  implements Serializable{
	
	private String deviceId;
	private String msisdn;
	/**
	 * Defaults to "android", and application defaults to a fixed name, so only the caller-specific
	 * fields need setting before use.
	 */
	private String platform="android";
	/**
	 * No default, so status and token stay null until their setters are called.
	 */
	private String status;
	private String application="Mitra";
	private String token;
	private String userIdentifier;
	public String getApplication() {
		return application;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public String getPlatform() {
		return platform;
	}
	public String getStatus() {
		return status;
	}
	public String getToken() {
		return token;
	}
	public String getUserIdentifier() {
		return userIdentifier;
	}
	public void setApplication(String application) {
		this.application = application;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}
	
	

}
