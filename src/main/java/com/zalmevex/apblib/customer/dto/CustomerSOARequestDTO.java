/*
 * Carries the customer id, email, date range and mode for a customer SOA request as
 * Gson-serialized JSON. These keys are added to the fields that the biometric request base class
 * contributes.
 */
package com.zalmevex.apblib.customer.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

public class CustomerSOARequestDTO extends BiometricRequestDTO {

	/**
	 * Each SerializedName key matches its field name, so renaming a field leaves the JSON key
	 * unchanged, but editing the annotation changes it.
	 */
	@SerializedName("customerid")
	private String customerid;

	@SerializedName("email")
	private String email;

	/**
	 * Dates and mode are held as plain strings, and nothing here checks their format or that
	 * fromDate comes before toDate.
	 */
	@SerializedName("fromDate")
	private String fromDate;

	@SerializedName("mode")
	private String mode;

	@SerializedName("toDate")
	private String toDate;

	public String getCustomerid() {
		return customerid;
	}

	public String getEmail() {
		return email;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getMode() {
		return mode;
	}

	public String getToDate() {
		return toDate;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
