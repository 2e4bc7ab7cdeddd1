/*
 * Models the JSON body of a REST request that asks for an OTP. Callers fill it through the
 * setters, and Gson turns each field into the key named in its @SerializedName. Every field but
 * one is a String that starts null, and Gson by default leaves null fields out of its output. A
 * key therefore appears only once its setter has been called with a non-null value.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GenerateOtpRestRequestDto {

	@SerializedName("custType")
	private String custType;

	@SerializedName("circle")
	private String circle;

	@SerializedName("reference5")
	private String reference5;

	/**
	 * The Java name isIVR differs from the key isIvr, so renaming the field is harmless, but
	 * changing the annotation changes the wire key. As a primitive it starts false and is never
	 * null, so Gson always writes isIvr, as false when setIVR was never called.
	 */
	@SerializedName("isIvr")
	private boolean isIVR;

	@SerializedName("tempDataModel")
	private String tempDataModel;

	@SerializedName("reference4")
	private String reference4;

	@SerializedName("reference3")
	private String reference3;

	@SerializedName("reference2")
	private String reference2;

	/**
	 * reference1 to reference5 are opaque strings, and nothing here sets or checks them.
	 */
	@SerializedName("reference1")
	private String reference1;

	@SerializedName("languageId")
	private String languageId;

	@SerializedName("partnerId")
	private String partnerId;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("requestType")
	private String requestType;

	@SerializedName("ver")
	private String ver;

	@SerializedName("feSessionId")
	private String feSessionId;

	public String getCircle() {
		return circle;
	}

	public String getCustType() {
		return custType;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getPartnerId() {
		return partnerId;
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

	public String getRequestType() {
		return requestType;
	}

	public String getTempDataModel() {
		return tempDataModel;
	}

	public String getVer() {
		return ver;
	}

	public boolean isIVR() {
		return isIVR;
	}

	public void setCircle(String circle) {
		this.circle = circle;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	/**
	 * The parameter name IVR is not a field, so the unqualified isIVR on the left still means the
	 * field.
	 */
	public void setIVR(boolean IVR) {
		isIVR = IVR;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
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

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setTempDataModel(String tempDataModel) {
		this.tempDataModel = tempDataModel;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}


}
