/*
 * Holds the fields of a CMS send-money request as strings, on top of what GenericRequestDTO
 * already carries, together with a map of extra form entries. Callers fill it through the setters
 * and read it back through the getters. No method checks or converts a value, so any field left
 * unset stays null.
 */
package com.zalmevex.apblib.formbuilder.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

import java.util.HashMap;

public class SendMoneyCMSRequestDTO extends GenericRequestDTO {
	private String billerId;
	/**
	 * Kept as the raw string it was set with; nothing here parses it or checks that it is a
	 * number.
	 */
	private String amount;
	private String customerId;
	private String assistedCustomerId;
	private String customerAuthType;
	private String customerAuthValue;
	private String apiMode;
	private String reference1;
	private String reference2;
	private String reference3;
	private String reference4;
	private String reference5;
	private String otp;

	/**
	 * Starts as an empty map so setFormValue can put into it at once without a null check.
	 */
	private HashMap<String, String> formValue = new HashMap<>();

	public SendMoneyCMSRequestDTO() {

	}

	public String getAmount() {
		return amount;
	}

	public String getApiMode() {
		return apiMode;
	}

	public String getAssistedCustomerId() {
		return assistedCustomerId;
	}

	public String getBillerId() {
		return billerId;
	}

	public String getCustomerAuthType() {
		return customerAuthType;
	}

	public String getCustomerAuthValue() {
		return customerAuthValue;
	}

	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Returns the live map, not a copy, so changes the caller makes to it show up in this object.
	 */
	public HashMap<String, String> getFormValue() {
		return formValue;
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

	public String getReference5() {
		return reference5;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setApiMode(String apiMode) {
		this.apiMode = apiMode;
	}

	public void setAssistedCustomerId(String assistedCustomerId) {
		this.assistedCustomerId = assistedCustomerId;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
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

	/**
	 * Unlike the other setters, this adds one entry instead of replacing the field. A key that is
	 * already present has its value overwritten, and HashMap also accepts a null key or value.
	 */
	public void setFormValue(String key, String value) {
		this.formValue.put(key, value);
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

	public void setReference5(String reference5) {
		this.reference5 = reference5;
	}
}
