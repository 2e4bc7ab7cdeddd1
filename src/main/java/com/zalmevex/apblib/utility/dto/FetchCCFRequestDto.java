/*
 * Request body for a convenience-fee query. The caller sets the biller, customer, amount and
 * location fields, and Gson writes them under their annotated keys along with whatever
 * GenericRequestDTO holds.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class FetchCCFRequestDto extends GenericRequestDTO {
	@SerializedName("biller")
	public String biller;
	@SerializedName("customerId")
	public String customerId;
	@SerializedName("geoCode")
	private String geoCode;
	/**
	 * The amount travels as a string, so its format is whatever the caller puts in; nothing here
	 * checks it.
	 */
	@SerializedName("paymentAmt")
	public String paymentAmt;
	@SerializedName("postalCode")
	private String postalCode;
	/**
	 * Serialized under "terminalID" even though the field is terminalId, because the annotation
	 * sets the key.
	 */
	@SerializedName("terminalID")
	private String terminalId;

	public FetchCCFRequestDto() {
	}

	public String getBiller() {
		return this.biller;
	}

	public String getCustomerId() {
		return this.customerId;
	}

	public String getGeoCode() {
		return this.geoCode;
	}

	public String getPaymentAmt() {
		return this.paymentAmt;
	}

	public String getPostalCode() {
		return this.postalCode;
	}

	public String getTerminalId() {
		return this.terminalId;
	}

	public void setBiller(String biller) {
		this.biller = biller;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setGeoCode(String geoCode) {
		this.geoCode = geoCode;
	}

	public void setPaymentAmt(String paymentAmt) {
		this.paymentAmt = paymentAmt;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
}
