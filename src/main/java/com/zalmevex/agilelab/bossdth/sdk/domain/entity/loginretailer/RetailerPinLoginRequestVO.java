/*
 * Holds the JSON body for a retailer PIN login request: app identity and version, device
 * identifier, lapuNumber, OS version, and a value sent under the key otp. All fields are plain
 * strings with no validation.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetailerPinLoginRequestVO implements Serializable {

  @SerializedName("applicationIdentifier")
  private String applicationIdentifier;

  @SerializedName("applicationName")
  private String applicationName;

  @SerializedName("applicationVersion")
  private String applicationVersion;

  @SerializedName("deviceIdentifier")
  private String deviceIdentifier;

  @SerializedName("lapuNumber")
  private String lapuNumber;

  @SerializedName("osVersion")
  private String osVersion;

  /**
   * The secret goes out under the JSON key otp, and changing this string changes the key the
   * server receives.
   */
  @SerializedName("otp")
  private String otp;

  /**
   * With this constructor every field starts null and must be set through setters before sending.
   */
  public RetailerPinLoginRequestVO() {
  }

  /**
   * The parameter order differs from the other request classes, with deviceIdentifier and
   * lapuNumber coming before osVersion. All seven are Strings, so a swapped argument compiles and
   * is sent under the wrong key.
   */
  public RetailerPinLoginRequestVO(String applicationIdentifier, String applicationName, String applicationVersion,
                                   String deviceIdentifier, String lapuNumber, String osVersion, String otp) {
    this.applicationIdentifier = applicationIdentifier;
    this.applicationName = applicationName;
    this.applicationVersion = applicationVersion;
    this.deviceIdentifier = deviceIdentifier;
    this.lapuNumber = lapuNumber;
    this.osVersion = osVersion;
    this.otp = otp;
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

  public void setApplicationIdentifier(String applicationIdentifier) {
    this.applicationIdentifier = applicationIdentifier;
  }

  public void setApplicationName(String applicationName) {
    this.applicationName = applicationName;
  }

  public void setApplicationVersion(String applicationVersion) {
    this.applicationVersion = applicationVersion;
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

  /**
   * Stores the value as given; no format or length check happens here.
   */
  public void setOtp(String otp) {
    this.otp = otp;
  }
}
