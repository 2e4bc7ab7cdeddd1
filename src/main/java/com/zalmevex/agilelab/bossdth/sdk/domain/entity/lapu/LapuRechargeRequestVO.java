/*
 * Request body for a recharge. It can be filled field by field through setters or all at once
 * through the long constructor. Six fields carry @Expose. A Gson built with
 * excludeFieldsWithoutExposeAnnotation writes only those six, while a plain Gson writes every
 * field.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LapuRechargeRequestVO implements Serializable {
  @Expose
  @SerializedName("circle")
  private String circle;
  @Expose
  @SerializedName("accountId")
  private String accountId;
  @Expose
  @SerializedName("lapuNumber")
  private String lapuNumber;
  @Expose
  @SerializedName("amount")
  private String amount;
  @Expose
  @SerializedName("lapuMpin")
  private String lapuMpin;
  @Expose
  @SerializedName("alternateNumber")
  private String alternateNumber;

  @SerializedName("customerMobileNumber")
  private String customerMobileNumber;

  /**
   * Has no getter or setter, so outside this class only the long constructor and Gson itself can
   * set it.
   */
  @SerializedName("roffer")
  private String roffer;

  /**
   * Plain boolean sent as "isROffer". It is false after the no-argument constructor, and only the
   * long constructor can set it to true.
   */
  @SerializedName("isROffer")
  private boolean isROffer;

  @SerializedName("latitude")
  private String latitude;

  @SerializedName("longitude")
  private String longitude;

  @SerializedName("accuracy")
  private String accuracy;

  /**
   * Leaves every field null and isROffer false, for callers that use the setters. Those setters
   * cannot reach roffer or isROffer.
   */
  public LapuRechargeRequestVO() {
  }

  public String getAccountId() {
    return accountId;
  }

  public String getAccuracy() {
    return accuracy;
  }

  public String getAlternateNumber() {
    return alternateNumber;
  }

  public String getAmount() {
    return amount;
  }

  public String getCircle() {
    return circle;
  }

  public String getCustomerMobileNumber() {
    return customerMobileNumber;
  }

  public String getLapuMpin() {
    return lapuMpin;
  }

  public String getLapuNumber() {
    return lapuNumber;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setAccuracy(String accuracy) {
    this.accuracy = accuracy;
  }

  public void setAlternateNumber(String alternateNumber) {
    this.alternateNumber = alternateNumber;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCircle(String circle) {
    this.circle = circle;
  }

  public void setCustomerMobileNumber(String customerMobileNumber) {
    this.customerMobileNumber = customerMobileNumber;
  }

  public void setLapuMpin(String lapuMpin) {
    this.lapuMpin = lapuMpin;
  }

  public void setLapuNumber(String lapuNumber) {
    this.lapuNumber = lapuNumber;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  /**
   * The parameter order does not follow the field order: customerMobileNumber comes second and
   * alternateNumber third. Positional callers must match this list, because swapping two String
   * arguments still compiles.
   */
  public LapuRechargeRequestVO(String accountId, String customerMobileNumber, String alternateNumber,
                               String amount, String circle, String lapuMpin, String lapuNumber,
                               boolean isROffer, String roffer, String latitude, String longitude,
                               String accuracy) {
    this.accountId = accountId;
    this.alternateNumber = alternateNumber;
    this.customerMobileNumber = customerMobileNumber;
    this.amount = amount;
    this.circle = circle;
    this.lapuMpin = lapuMpin;
    this.lapuNumber = lapuNumber;
    this.isROffer = isROffer;
    this.roffer = roffer;
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
  }
}
