/*
 * Carries the reply to an OTP generation call. Gson fills its five string fields from the JSON
 * keys named in each @SerializedName, and callers read them through the getters. Nothing is
 * validated or defaulted, so any key missing from the reply leaves its field null.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GenerateOTPResponseDTO {


	/**
	 * errorCode and code are separate keys, and nothing here falls back from one to the other,
	 * unlike GenericResponseDTO.
	 */
	@SerializedName("errorCode")
	private String errorCode;

	@SerializedName("code")
	private String code;

	@SerializedName("messageText")
	private String messageText;

	@SerializedName("verificationToken")
	private String verificationToken;

	@SerializedName("feSessionId")
	private String feSessionId;

	public String getCode() {
		return code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getVerificationToken() {
		return verificationToken;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public void setVerificationToken(String verificationToken) {
		this.verificationToken = verificationToken;
	}

}
