/*
 * Request body for reversing a recharge. It can be filled through setters or the eight-argument
 * constructor. Several Java names differ from their JSON keys, so the @SerializedName values, not
 * the field names, decide what is sent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LapuReversalRequestVO implements Serializable {

  @SerializedName("circle")
  private String circle;

  @SerializedName("accountId")
  private String accountId;

  @SerializedName("lapuNumber")
  private String lapuNumber;

  /**
   * Sent as plain "amount", while the other amount goes out as "wrongAmount".
   */
  @SerializedName("amount")
  private String correctAmount;

  /**
   * The JSON key is plural ("lapuReversalTypes") even though the field holds a single String.
   */
  @SerializedName("lapuReversalTypes")
  private String lapuReversalType;

  @SerializedName("transactionId")
  private String transactionId;

  /**
   * Sent as "wrongAccountId", so customerAccountId holds the account the first recharge went to,
   * and accountId is sent separately.
   */
  @SerializedName("wrongAccountId")
  private String customerAccountId;

  @SerializedName("wrongAmount")
  private String wrongAmount;

  /**
   * Leaves every field null, for callers that use the setters.
   */
  public LapuReversalRequestVO() {
  }

  public String getAccountId() {
    return accountId;
  }

  public String getCircle() {
    return circle;
  }

  public String getCorrectAmount() {
    return correctAmount;
  }

  public String getCustomerAccountId() {
    return customerAccountId;
  }

  public String getLapuNumber() {
    return lapuNumber;
  }

  public String getLapuReversalType() {
    return lapuReversalType;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public String getWrongAmount() {
    return wrongAmount;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setCircle(String circle) {
    this.circle = circle;
  }

  public void setCorrectAmount(String correctAmount) {
    this.correctAmount = correctAmount;
  }

  public void setCustomerAccountId(String customerAccountId) {
    this.customerAccountId = customerAccountId;
  }

  public void setLapuNumber(String lapuNumber) {
    this.lapuNumber = lapuNumber;
  }

  public void setLapuReversalType(String lapuReversalType) {
    this.lapuReversalType = lapuReversalType;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public void setWrongAmount(String wrongAmount) {
    this.wrongAmount = wrongAmount;
  }


  /**
   * Arguments are assigned in the same order as the fields are declared. Every argument is a
   * String, so passing them in the wrong order still compiles but sends values under the wrong
   * keys.
   */
  public LapuReversalRequestVO(String accountId, String circle, String lapuNumber,
                               String correctAmount, String lapuReversalType, String transactionId,
                               String customerAccountId, String wrongAmount) {
    this.accountId = accountId;
    this.circle = circle;
    this.lapuNumber = lapuNumber;
    this.correctAmount = correctAmount;
    this.lapuReversalType = lapuReversalType;
    this.transactionId = transactionId;
    this.customerAccountId = customerAccountId;
    this.wrongAmount = wrongAmount;

  }
}
