/*
 * Adds GST number, PAN name, PAN number and a language id to the shared request fields inherited
 * from GenericRequestDTO, for a GST update body built through setters.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GstUpdateRequestDTO extends GenericRequestDTO {

	@SerializedName("gstNumber")
	private String gstNumber;

	@SerializedName("panCardName")
	private String panCardName;

	@SerializedName("panNo")
	private String panNo;

	/**
	 * Separate from the inherited langId: each has its own key and setter, so setting one leaves
	 * the other null.
	 */
	@SerializedName("languageId")
	private String languageId;

	public String getGstNumber() {
		return gstNumber;
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getPanCardName() {
		return panCardName;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setGstNumber(String gstNumber) {
		this.gstNumber = gstNumber;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setPanCardName(String panCardName) {
		this.panCardName = panCardName;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

}
