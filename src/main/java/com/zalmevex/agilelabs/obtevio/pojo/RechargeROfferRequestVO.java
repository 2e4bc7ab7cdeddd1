/*
 * Mutable request holding the values for a recharge against an offer: customer and retailer
 * numbers, retailer circle, mpin, offer id and index, price, commission type, unit and amount, a
 * flag and a short description. All values are Strings and the accessors pass them in and out
 * unchanged, so parsing and validation happen wherever the request is built or read.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import java.io.Serializable;

/**
 * Implements Serializable with no other hooks, so Java serialization writes all twelve fields,
 * including mpin.
 */
public class RechargeROfferRequestVO implements Serializable {
	
	private String customerNumber;
	private String mpin;
	private String retailerCircle;
	private String retailerNumber;
	private String offerId;
	private String offerIndex;
	/**
	 * price and the commission fields are text, so a value such as 10.50 keeps its exact written
	 * form and any arithmetic needs explicit parsing first.
	 */
	private String price;
	private String commissionType;
	private String commissionUnit;
	private String commissionAmount;
	/**
	 * rofferFlag is a String, not a boolean, so callers compare its text.
	 */
	private String rofferFlag;
	private String shortDesc;
	
	public String getCommissionAmount() {
		return commissionAmount;
	}
	public String getCommissionType() {
		return commissionType;
	}
	public String getCommissionUnit() {
		return commissionUnit;
	}
	public String getCustomerNumber() {
		return customerNumber;
	}
	public String getMpin() {
		return mpin;
	}
	public String getOfferId() {
		return offerId;
	}
	public String getOfferIndex() {
		return offerIndex;
	}
	public String getPrice() {
		return price;
	}
	public String getRetailerCircle() {
		return retailerCircle;
	}
	public String getRetailerNumber() {
		return retailerNumber;
	}
	public String getRofferFlag() {
		return rofferFlag;
	}
	public String getShortDesc() {
		return shortDesc;
	}
	public void setCommissionAmount(String commissionAmount) {
		this.commissionAmount = commissionAmount;
	}
	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}
	public void setCommissionUnit(String commissionUnit) {
		this.commissionUnit = commissionUnit;
	}
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}
	public void setMpin(String mpin) {
		this.mpin = mpin;
	}
	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}
	public void setOfferIndex(String offerIndex) {
		this.offerIndex = offerIndex;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRetailerCircle(String retailerCircle) {
		this.retailerCircle = retailerCircle;
	}
	public void setRetailerNumber(String retailerNumber) {
		this.retailerNumber = retailerNumber;
	}
	public void setRofferFlag(String rofferFlag) {
		this.rofferFlag = rofferFlag;
	}
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
}
