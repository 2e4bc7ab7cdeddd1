/*
 * Holds one customer payment entry: beneficiary, payer and payee, purpose code and reference,
 * enquiry and payment URLs, premium amount and remark, all set once in the constructor with no
 * setters. The constructor then derives payMode from paymentBy through
 * PaymentType.ItemViewType.getViewType, and the overridden getPayMode reports it. Fingerprint
 * capture results (PID data, error code, message) and the dataUpdated flag are the only mutable
 * state and are filled in later through setters. getAttributeToSearch returns null and compare
 * returns 0 for every pair.
 */
package com.zalmevex.apblib.payments.recylerview;

import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.PaymentType;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class CustomerPayData extends BaseModel<CustomerPayData> {

  private final String TAG = "CustomerPayData";

  //CUSTOMER
  private String beneficiaryName;

  private String paymentFor;
  private String paymentBy;

  private String paymentTo;

  private String purposeCode;

  private String purposeRefID;
  private String enquiryUrl;
  private String paymentUrl;

  private double premiumAmt;
  private String remark;

  //FINGER  PRINT
  private int fingerPrintErrorCode;
  private String fingerPrintMsg;
  /**
   * Starts false and changes only through setDataUpdated; nothing in this class reads it.
   */
  private boolean dataUpdated;

  /**
   * Stays null until setFingerPrintData is called, so callers of getFingerPrintData must allow for
   * null.
   */
  private PIDDataClass fingerPrintData;
  private int payMode;

  public CustomerPayData(
      String beneficiaryName,
      String paymentFor,
      String paymentBy,
      String paymentTo,
      String purposeCode,
      String purposeRefID,
      String enquiryUrl,
      String paymentUrl,
      double premiumAmt,
      String remark) {

    this.beneficiaryName = beneficiaryName;
    this.paymentFor = paymentFor;
    this.paymentBy = paymentBy;
    this.paymentTo = paymentTo;
    this.purposeCode = purposeCode;
    this.purposeRefID = purposeRefID;
    this.enquiryUrl = enquiryUrl;
    this.paymentUrl = paymentUrl;
    this.premiumAmt = premiumAmt;
    this.remark = remark;
    // Must run after paymentBy is assigned, because setPaymentMode reads that field.
    setPaymentMode();
  }

  private void setPaymentMode() {
    // Whatever getViewType returns for this paymentBy string, including null or unrecognised
    // values, is stored unchanged; paymentBy has no setter, so the mode is never recomputed.
    payMode = PaymentType.ItemViewType.getViewType(paymentBy);
  }

  @Override
  public String getAttributeToSearch() {
    return null;
  }

  @Override
  public int compare(CustomerPayData o1, CustomerPayData o2) {
    return 0;
  }

  public String getBeneficiaryName() {
    return beneficiaryName;
  }

  public String getEnquiryUrl() {
    return enquiryUrl;
  }

  public PIDDataClass getFingerPrintData() {
    return fingerPrintData;
  }

  public int getFingerPrintErrorCode() {
    return fingerPrintErrorCode;
  }

  public String getFingerPrintMsg() {
    return fingerPrintMsg;
  }

  @Override
  public int getPayMode() {
    return payMode;
  }

  public String getPaymentBy() {
    return paymentBy;
  }

  public String getPaymentFor() {
    return paymentFor;
  }

  public String getPaymentTo() {
    return paymentTo;
  }

  public String getPaymentUrl() {
    return paymentUrl;
  }

  public double getPremiumAmt() {
    return premiumAmt;
  }

  public String getPurposeCode() {
    return purposeCode;
  }

  public String getPurposeRefID() {
    return purposeRefID;
  }

  public String getRemark() {
    return remark;
  }

  public boolean isDataUpdated() {
    return dataUpdated;
  }

  public void setDataUpdated(boolean dataUpdated) {
    this.dataUpdated = dataUpdated;
  }

  public void setFingerPrintData(PIDDataClass fingerPrintData) {
    this.fingerPrintData = fingerPrintData;
  }

  public void setFingerPrintErrorCode(int fingerPrintErrorCode) {
    this.fingerPrintErrorCode = fingerPrintErrorCode;
  }

  public void setFingerPrintMsg(String fingerPrintMsg) {
    this.fingerPrintMsg = fingerPrintMsg;
  }
}
