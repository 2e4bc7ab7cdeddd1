/*
 * Request body carrying the same biller, category, customer, location and reference fields as
 * FetchBillRequestDto. It adds a customer name, a retailer id, a payment amount, transaction
 * charges, and a customer authentication type and value. Gson writes each field under its
 * annotated key along with whatever GenericRequestDTO holds, and nothing in the class validates,
 * links or derives any value. The two request classes share no code, so a key renamed in one has
 * to be renamed in the other by hand.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class RetBillRequestDto extends GenericRequestDTO {
	@SerializedName("bbpsStatus")
	private String bbpsStatus;
	@SerializedName("biller")
	private String biller;
	@SerializedName("category")
	private String category;
	/**
	 * customerAuthType and customerAuthValue travel as two separate strings; the class does not
	 * check that one is set when the other is.
	 */
	@SerializedName("customerAuthType")
	private String customerAuthType;
	@SerializedName("customerAuthValue")
	private String customerAuthValue;
	@SerializedName("customerId")
	private String customerId;
	@SerializedName("customerName")
	private String customerName;
	@SerializedName("geoCode")
	private String geoCode;
	/**
	 * A primitive boolean, read by isBbps() and set by setBbps(). It is false until set and is
	 * always written to JSON, whereas Gson's default settings leave null string fields out.
	 */
	@SerializedName("isBbps")
	private boolean isBbps;
	@SerializedName("languageId")
	private String languageId;
	/**
	 * paymentAmt and txnCharges are both strings; nothing here sums or checks them, so their
	 * format and any total come from the caller.
	 */
	@SerializedName("paymentAmt")
	private String paymentAmt;
	@SerializedName("postalCode")
	private String postalCode;
	@SerializedName("reference1")
	private String reference1;
	@SerializedName("reference2")
	private String reference2;
	@SerializedName("reference3")
	private String reference3;
	@SerializedName("reference4")
	private String reference4;
	@SerializedName("reference5")
	private String reference5;
	@SerializedName("reqType")
	private String reqType;
	@SerializedName("retailerId")
	private String retailerId;
	@SerializedName("subCategory")
	private String subCategory;
	/**
	 * The field and JSON key keep "terminalID" while the accessors use getTerminalId and
	 * setTerminalId; the key follows the annotation, not the accessor names.
	 */
	@SerializedName("terminalID")
	private String terminalID;
	@SerializedName("txnCharges")
	private String txnCharges;

	/**
	 * Every field starts as null, or false for isBbps, until a setter fills it; Gson also uses
	 * this constructor when it reads JSON into the class.
	 */
	public RetBillRequestDto() {
	}

	public String getBbpsStatus() {
		return this.bbpsStatus;
	}

	public String getBiller() {
		return this.biller;
	}

	public String getCategory() {
		return this.category;
	}

	public String getCustomerAuthType() {
		return this.customerAuthType;
	}

	public String getCustomerAuthValue() {
		return this.customerAuthValue;
	}

	public String getCustomerId() {
		return this.customerId;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public String getGeoCode() {
		return this.geoCode;
	}

	public String getLanguageId() {
		return this.languageId;
	}

	public String getPaymentAmt() {
		return this.paymentAmt;
	}

	public String getPostalCode() {
		return this.postalCode;
	}

	public String getReference1() {
		return this.reference1;
	}

	public String getReference2() {
		return this.reference2;
	}

	public String getReference3() {
		return this.reference3;
	}

	public String getReference4() {
		return this.reference4;
	}

	public String getReference5() {
		return this.reference5;
	}

	public String getReqType() {
		return this.reqType;
	}

	public String getRetailerId() {
		return this.retailerId;
	}

	public String getSubCategory() {
		return this.subCategory;
	}

	public String getTerminalId() {
		return this.terminalID;
	}

	public String getTxnCharges() {
		return this.txnCharges;
	}

	public boolean isBbps() {
		return this.isBbps;
	}

	public void setBbps(boolean bbps) {
		this.isBbps = bbps;
	}

	public void setBbpsStatus(String bbpsStatus) {
		this.bbpsStatus = bbpsStatus;
	}

	public void setBiller(String biller) {
		this.biller = biller;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCustomerAuthType(String customerAuthType) {
		this.customerAuthType = customerAuthType;
	}

	public void setCustomerAuthValue(String customerAuthValue) {
		this.customerAuthValue = customerAuthValue;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setGeoCode(String geoCode) {
		this.geoCode = geoCode;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setPaymentAmt(String paymentAmt) {
		this.paymentAmt = paymentAmt;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public void setReference3(String reference3) {
		this.reference3 = reference3;
	}

	public void setReference4(String reference4) {
		this.reference4 = reference4;
	}

	public void setReference5(String reference5) {
		this.reference5 = reference5;
	}

	public void setReqType(String reqType) {
		this.reqType = reqType;
	}

	public void setRetailerId(String retailerId) {
		this.retailerId = retailerId;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public void setTerminalId(String terminalID) {
		this.terminalID = terminalID;
	}

	public void setTxnCharges(String txnCharges) {
		this.txnCharges = txnCharges;
	}
}
