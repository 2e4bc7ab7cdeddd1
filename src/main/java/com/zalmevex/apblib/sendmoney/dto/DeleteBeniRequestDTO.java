/*
 * Request body for removing a saved beneficiary. Callers fill it through the setters, and Gson
 * writes each field under its @SerializedName key. It identifies the entry by customerId,
 * favoriteId and beneToken, and carries an otp value together with session, channel, language and
 * version fields. Each getter returns exactly what its setter stored, or null if the setter was
 * never called.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class DeleteBeniRequestDTO {
	@SerializedName("appVersion")
	private String appVersion;
	@SerializedName("beneToken")
	private String beneToken;
	@SerializedName("channel")
	private String channel;
	@SerializedName("customerId")
	private String customerId;
	@SerializedName("favoriteId")
	private String favoriteId;
	@SerializedName("feSessionId")
	private String feSessionId;
	
	@SerializedName("languageId")
	private String languageId;
	
	@SerializedName("otp")
	private String otp;
	
	/**
	 * ver and appVersion are separate JSON keys, and setting one does not fill the other.
	 */
	@SerializedName("ver")
	private String ver;

	public String getAppVersion() {
		return appVersion;
	}

	public String getBeneToken() {
		return beneToken;
	}

	public String getChannel() {
		return channel;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getOtp() {
		return otp;
	}

	public String getVer() {
		return ver;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setBeneToken(String beneToken) {
		this.beneToken = beneToken;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}
	
	

}
