/*
 * Flat payload made only of string fields, covering customer, partner, session, contact and
 * reference details, with no nested object. Gson writes and reads each field under its
 * @SerializedName key, and every key here matches its field name exactly. The class does not
 * extend GenericRequestDTO, so no inherited fields go out with it.
 */
package com.zalmevex.apblib.utility.dto;

import com.google.gson.annotations.SerializedName;

public class GenerateOtpInsDto {

	@SerializedName("branchRepMobile")
	private String branchRepMobile;

	/**
	 * Every field is a String, never a boolean or number, so the format of each value is decided
	 * outside this class and nothing here checks it.
	 */
	@SerializedName("cashDenialOption")
	private String cashDenialOption;

	@SerializedName("channel")
	private String channel;

	@SerializedName("consent")
	private String consent;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("emailId")
	private String emailId;

	@SerializedName("feSessionId")
	private String feSessionId;

	@SerializedName("languageId")
	private String languageId;

	/**
	 * The accessors for this field are getPartner and setPartner, not getPartnerId. The JSON key
	 * is still "partnerId", because Gson goes by the field and its annotation.
	 */
	@SerializedName("partnerId")
	private String partnerId;

	@SerializedName("reference1")
	private String reference1;

	@SerializedName("reference2")
	private String reference2;

	@SerializedName("reference3")
	private String reference3;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("requestType")
	private String requestType;

	@SerializedName("sendOnBoth")
	private String sendOnBoth;

	/**
	 * A single string, unlike the templateData map in GenerateInsOtpDto, so any structure inside
	 * it has to be encoded by the caller.
	 */
	@SerializedName("tempDataModel")
	private String tempDataModel;


	@SerializedName("ver")
	private String ver;

	/**
	 * No constructor is declared, so Java supplies the public no-argument one that Gson uses, and
	 * every field starts as null.
	 */
	public String getBranchRepMobile() {
		return branchRepMobile;
	}

	public String getCashDenialOption() {
		return cashDenialOption;
	}

	public String getChannel() {
		return channel;
	}

	public String getConsent() {
		return consent;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getPartner() {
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

	public String getRemarks() {
		return remarks;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getSendOnBoth() {
		return sendOnBoth;
	}

	public String getTempDataModel() {
		return tempDataModel;
	}

	public String getVer() {
		return ver;
	}

	public void setBranchRepMobile(String branchRepMobile) {
		this.branchRepMobile = branchRepMobile;
	}

	public void setCashDenialOption(String cashDenialOption) {
		this.cashDenialOption = cashDenialOption;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setConsent(String consent) {
		this.consent = consent;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setPartner(String partnerId) {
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

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setSendOnBoth(String sendOnBoth) {
		this.sendOnBoth = sendOnBoth;
	}

	public void setTempDataModel(String tempDataModel) {
		this.tempDataModel = tempDataModel;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}
}
