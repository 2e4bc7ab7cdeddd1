/*
 * Builds the JSON body for a retailer OTP login call: app and device details plus either an OTP,
 * or an auth token with request and user ids. The two constructors fill different subsets of
 * fields, and otpToken and lapuNumber are set only through setters. Any field a caller does not
 * set stays null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetailerOtpLoginRequestVO implements Serializable {

  /**
   * Under Gson's default settings null fields are left out of the output. For example, an object
   * built with the five-argument constructor and no setter calls serializes to only
   * applicationIdentifier, applicationName, applicationVersion, osVersion and otp.
   */
  @SerializedName("applicationIdentifier")
  private String applicationIdentifier;

  @SerializedName("applicationName")
  private String applicationName;

  @SerializedName("applicationVersion")
  private String applicationVersion;

  @SerializedName("osVersion")
  private String osVersion;

  @SerializedName("otp")
  private String otp;

  @SerializedName("otpToken")
  private String otpToken;

  @SerializedName("authToken")
  private String authToken;

  @SerializedName("requestId")
  private String requestId;

  @SerializedName("userId")
  private String userId;

  @SerializedName("lapuNumber")
  private String lapuNumber;

  @SerializedName("deviceIdentifier")
  private String deviceIdentifier;

  public RetailerOtpLoginRequestVO() {
  }

  /**
   * Fills the app details and the OTP. authToken, requestId, userId, deviceIdentifier, otpToken
   * and lapuNumber stay null.
   */
  public RetailerOtpLoginRequestVO(String applicationIdentifier, String applicationName, String applicationVersion, String osVersion, String otp) {
    this.applicationIdentifier = applicationIdentifier;
    this.applicationName = applicationName;
    this.applicationVersion = applicationVersion;
    this.osVersion = osVersion;
    this.otp = otp;
  }

  /**
   * Fills the app details with authToken, requestId, userId and deviceIdentifier, and leaves otp
   * null. All eight parameters are Strings, so arguments passed in the wrong order still compile
   * and are sent under the wrong keys.
   */
  public RetailerOtpLoginRequestVO(String applicationIdentifier, String applicationName, String applicationVersion,
                                   String osVersion, String authToken, String requestId, String userId, String deviceIdentifier) {
    this.applicationIdentifier = applicationIdentifier;
    this.applicationName = applicationName;
    this.applicationVersion = applicationVersion;
    this.osVersion = osVersion;
    this.authToken = authToken;
    this.requestId = requestId;
    this.userId = userId;
    this.deviceIdentifier = deviceIdentifier;
  }

  public String getApplicationIdentifier() {
    return applicationIdentifier;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public String getApplicationVersion() {
    return applicationVersion;
  }

  public String getAuthToken() {
    return authToken;
  }

  public String getDeviceIdentifier() {
    return deviceIdentifier;
  }

  public String getLapuNumber() {
    return lapuNumber;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getOtp() {
    return otp;
  }

  public String getOtpToken() {
    return otpToken;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getUserId() {
    return userId;
  }

  public void setApplicationIdentifier(String applicationIdentifier) {
    this.applicationIdentifier = applicationIdentifier;
  }

  public void setApplicationName(String applicationName) {
    this.applicationName = applicationName;
  }

  public void setApplicationVersion(String applicationVersion) {
    this.applicationVersion = applicationVersion;
  }

  /**
   * Setters overwrite without checks, so a caller can mix the two constructor paths, for example
   * by adding an otp to an object built with the eight-argument constructor.
   */
  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }

  public void setDeviceIdentifier(String deviceIdentifier) {
    this.deviceIdentifier = deviceIdentifier;
  }

  public void setLapuNumber(String lapuNumber) {
    this.lapuNumber = lapuNumber;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public void setOtp(String otp) {
    this.otp = otp;
  }

  public void setOtpToken(String otpToken) {
    this.otpToken = otpToken;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
