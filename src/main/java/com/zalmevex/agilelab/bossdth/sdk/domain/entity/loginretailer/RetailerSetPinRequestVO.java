/*
 * Holds the JSON body for setting a retailer PIN: app identifier and version, circle, device
 * identifier, lapuNumber, OS version and the new pin. Unlike the login request classes it has no
 * applicationName field, so that key is never sent from this object.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetailerSetPinRequestVO implements Serializable {

  @SerializedName("applicationIdentifier")
  private String applicationIdentifier;

  @SerializedName("applicationVersion")
  private String applicationVersion;

  @SerializedName("circle")
  private String circle;

  @SerializedName("deviceIdentifier")
  private String deviceIdentifier;

  @SerializedName("lapuNumber")
  private String lapuNumber;

  @SerializedName("osVersion")
  private String osVersion;

  /**
   * The PIN is kept as a plain String and sent under the key pin. It is included whenever the
   * object is serialized, whether by Gson or by Java serialization.
   */
  @SerializedName("pin")
  private String pin;

  public RetailerSetPinRequestVO() {
  }

  /**
   * Parameters follow the field order. All seven are Strings, so swapping two of them, such as
   * lapuNumber and pin, still compiles and sends each value under the other's key.
   */
  public RetailerSetPinRequestVO(String applicationIdentifier, String applicationVersion, String circle,
                                 String deviceIdentifier, String lapuNumber, String osVersion, String pin) {
    this.applicationIdentifier = applicationIdentifier;
    this.applicationVersion = applicationVersion;
    this.circle = circle;
    this.deviceIdentifier = deviceIdentifier;
    this.lapuNumber = lapuNumber;
    this.osVersion = osVersion;
    this.pin = pin;
  }

  public String getApplicationIdentifier() {
    return applicationIdentifier;
  }

  public String getApplicationVersion() {
    return applicationVersion;
  }

  public String getCircle() {
    return circle;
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

  public String getPin() {
    return pin;
  }

  public void setApplicationIdentifier(String applicationIdentifier) {
    this.applicationIdentifier = applicationIdentifier;
  }

  public void setApplicationVersion(String applicationVersion) {
    this.applicationVersion = applicationVersion;
  }

  public void setCircle(String circle) {
    this.circle = circle;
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
   * Stores the value as given; no length or digit check happens here.
   */
  public void setPin(String pin) {
    this.pin = pin;
  }
}
