/*
 * Holds one customer's details as plain strings: name, father's name, date of birth, activation
 * type, hlrNo, circle name, SIM number, SIM swap reason and product type. It also holds a
 * matchFound result. No field is checked or converted here.
 */
package com.android.postpaid_jk.beans;

public class CustomerDetailsBean {

	private String customerName;
	private String fatherName;
	/**
	 * Kept as a String; no date format is parsed or enforced, so its layout is whatever the setter
	 * was given.
	 */
	private String dateOfBirth;
	private String activationType;
	private String hlrNo;
	private String circleName;
	private String simNumber;
	private String simSwapReason;
	private String productType;
	/**
	 * Boxed Boolean with three states, null when never set and otherwise true or false; unboxing
	 * it without a null check throws NullPointerException.
	 */
	private Boolean matchFound;

	public String getActivationType() {
		return activationType;
	}

	public String getCircleName() {
		return circleName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getFatherName() {
		return fatherName;
	}

	public String getHlrNo() {
		return hlrNo;
	}

	public Boolean getMatchFound() {
		return matchFound;
	}

	public String getProductType() {
		return productType;
	}

	public String getSimNumber() {
		return simNumber;
	}

	public String getSimSwapReason() {
		return simSwapReason;
	}

	public void setActivationType(String activationType) {
		this.activationType = activationType;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public void setHlrNo(String hlrNo) {
		this.hlrNo = hlrNo;
	}

	public void setMatchFound(Boolean matchFound) {
		this.matchFound = matchFound;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setSimNumber(String simNumber) {
		this.simNumber = simNumber;
	}

	public void setSimSwapReason(String simSwapReason) {
		this.simSwapReason = simSwapReason;
	}

}
