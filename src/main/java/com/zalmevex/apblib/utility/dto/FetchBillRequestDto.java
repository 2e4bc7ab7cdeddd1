/*
 * Request body for a bill fetch. A caller fills it through the setters, and Gson then writes each
 * field under its @SerializedName key, together with whatever GenericRequestDTO holds. Nothing
 * here checks, requires or links any value, so a string left unset stays null. Gson works from the
 * fields themselves, not the accessors, so the JSON keys depend only on the annotations.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class FetchBillRequestDto extends GenericRequestDTO {
	@SerializedName("bbpsStatus")
	private String bbpsStatus;
	@SerializedName("biller")
	private String biller;
	@SerializedName("category")
	private String category;
	@SerializedName("customerId")
	private String customerId;
	@SerializedName("geoCode")
	private String geoCode;
	/**
	 * A primitive boolean, so an unset flag is false rather than null, and Gson always writes it.
	 * With Gson's default settings, null string fields are left out of the output instead. The
	 * flag is read through isBbps() and written through setBbps().
	 */
	@SerializedName("isBbps")
	private boolean isBbps;
	@SerializedName("languageId")
	private String languageId;
	@SerializedName("postalCode")
	private String postalCode;
	/**
	 * The five reference slots are plain pass-through strings; the class gives them no meaning and
	 * no order of filling.
	 */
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
	@SerializedName("subCategory")
	private String subCategory;
	/**
	 * The field and JSON key keep the capital "ID", while the accessors are getTerminalId and
	 * setTerminalId. Renaming the accessors leaves the key alone, but changing the annotation
	 * changes it.
	 */
	@SerializedName("terminalID")
	private String terminalID;

	/**
	 * Every field starts at its default, null or false, until a setter fills it.
	 */
	public FetchBillRequestDto() {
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

	public String getCustomerId() {
		return this.customerId;
	}

	public String getGeoCode() {
		return this.geoCode;
	}

	public String getLanguageId() {
		return this.languageId;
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

	public String getSubCategory() {
		return this.subCategory;
	}

	public String getTerminalId() {
		return this.terminalID;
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

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setGeoCode(String geoCode) {
		this.geoCode = geoCode;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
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

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public void setTerminalId(String terminalID) {
		this.terminalID = terminalID;
	}
}
