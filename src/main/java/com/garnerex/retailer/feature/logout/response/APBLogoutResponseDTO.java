/*
 * Gson target for a logout reply body, filled in by APBLogoutResponse from the JSON keys named in
 * each SerializedName annotation.
 */
package com.garnerex.retailer.feature.logout.response;

import com.google.gson.annotations.SerializedName;

public class APBLogoutResponseDTO {

	@SerializedName("appVersion")
	private String appVersion;

	/**
	 * code and errorCode are kept as the strings received, not as numbers, and any key missing
	 * from the JSON leaves its field null.
	 */
	@SerializedName("code")
	private String code;

	@SerializedName("errorCode")
	private String errorCode;

	@SerializedName("messageText")
	private String messageText;


	public String getAppVersion() {
		return appVersion;
	}

	public String getCode() {
		return code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}
}
