/*
 * Holds one retailer payment entry with payer, payee, purpose, enquiry and payment URL, amount and
 * remark fields, but no beneficiary name or fingerprint data, and every field is set once in the
 * constructor. The constructor derives payMode from paymentBy with
 * PaymentType.ItemViewType.getViewType, exposed through the overridden getPayMode;
 * getAttributeToSearch returns null and compare returns 0.
 */
package com.zalmevex.apblib.payments.recylerview;

import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.PaymentType;

public class RetailerPayData extends BaseModel<RetailerPayData> {

  private final String TAG = "RetailerPayData";

  //RETAILER
  private String paymentFor;

  private String paymentBy;

  private String paymentTo;

  private String purposeCode;

  private String purposeRefID;
  private String enquiryUrl;
  private String epaymentUrl;

  private double premiumAmt;
  private String remark;

  private int payMode;

  public RetailerPayData(
      String paymentFor,
      String paymentBy,
      String paymentTo,
      String purposeCode,
      String purposeRefID,
      String enquiryUrl,
      String epaymentUrl,
      double premiumAmt,
      String remark) {

    this.paymentFor = paymentFor;
    this.paymentBy = paymentBy;
    this.paymentTo = paymentTo;
    this.purposeCode = purposeCode;
    this.purposeRefID = purposeRefID;
    this.enquiryUrl = enquiryUrl;
    this.epaymentUrl = epaymentUrl;
    this.premiumAmt = premiumAmt;
    this.remark = remark;
    // Runs last so paymentBy is already assigned when the mode is looked up; with no setters,
    // payMode stays fixed for the object's life.
    setPaymentMode();
  }

  private void setPaymentMode() {
    payMode = PaymentType.ItemViewType.getViewType(paymentBy);
  }

  @Override
  public String getAttributeToSearch() {
    return null;
  }

  @Override
  public int compare(RetailerPayData o1, RetailerPayData o2) {
    return 0;
  }

  public String getEnquiryUrl() {
    return enquiryUrl;
  }

  public String getEpaymentUrl() {
    return epaymentUrl;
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
}
