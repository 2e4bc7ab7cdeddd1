/*
 * Gathers the inputs of an insurance bill payment in string fields set and read through plain
 * accessors: the bill's identity, amount and dates, the biller, the customer, session ids and
 * authentication values. Unlike the other request types in this package, it has no @SerializedName
 * annotations. If Gson handles it, the JSON keys are the Java field names themselves, and renaming
 * a field changes its key.
 */
package com.zalmevex.apblib.dto;

public class InsurancePayBillRequestDTO {

	/**
	 * The amount and both dates are Strings, so no numeric or date parsing happens here and a
	 * malformed value passes through unchanged.
	 */
	private String billAmount;

	private String billDate;

	private String billDueDate;

	private String billNumber;

	private String biller;

	private String billerId;

	/**
	 * custAuthType sits beside both mpin and otp, and nothing in this class makes them exclusive,
	 * so either, both or neither may be set.
	 */
	private String custAuthType;

	private String customerId;

	private String customerNumber;

	private String feId;

	/**
	 * feSessionId and sessionId are two independent fields, and setting one does not fill the
	 * other.
	 */
	private String feSessionId;

	private String mpin;

	private String operator;

	private String otp;

	/**
	 * Only four reference slots exist here, reference1 to reference4, each an opaque string that
	 * this class neither sets nor checks.
	 */
	private String reference1;

	private String reference2;

	private String reference3;

	private String reference4;

	private String sessionId;

	/**
	 * submit is kept as a String, not a boolean, and is stored as given.
	 */
	private String submit;

	private String ucId;

	public String getBillAmount() {
		return billAmount;
	}

	public String getBillDate() {
		return billDate;
	}

	public String getBillDueDate() {
		return billDueDate;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public String getBiller() {
		return biller;
	}

	public String getBillerId() {
		return billerId;
	}

	public String getCustAuthType() {
		return custAuthType;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getFeId() {
		return feId;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getMpin() {
		return mpin;
	}

	public String getOperator() {
		return operator;
	}

	public String getOtp() {
		return otp;
	}

	public String getReference1() {
		return reference1;
	}

	public String getReference2() {
		return reference2;
	}

	public String getReference3() {
		return reference3;
	}

	public String getReference4() {
		return reference4;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSubmit() {
		return submit;
	}

	public String getUcId() {
		return ucId;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public void setBillDueDate(String billDueDate) {
		this.billDueDate = billDueDate;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public void setBiller(String biller) {
		this.biller = biller;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}

	public void setCustAuthType(String custAuthType) {
		this.custAuthType = custAuthType;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setFeId(String feId) {
		this.feId = feId;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setMpin(String mpin) {
		this.mpin = mpin;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOtp(String otp) {
		this.otp = otp;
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

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public void setUcId(String ucId) {
		this.ucId = ucId;
	}

}
