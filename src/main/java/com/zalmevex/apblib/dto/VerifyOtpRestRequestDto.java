package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body for verifying the OTP of a GenerateOtpRestRequestDto: the typed OTP with the token the
 * generation answered; the transaction id goes in the path (VerifyOtpRestTask).
 */
public class VerifyOtpRestRequestDto {

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("otpCode")
	private String otpCode;

	@SerializedName("verificationToken")
	private String verificationToken;

	@SerializedName("languageId")
	private String languageId;

	@SerializedName("ver")
	private String ver;

	@SerializedName("feSessionId")
	private String feSessionId;

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}

	public void setVerificationToken(String verificationToken) {
		this.verificationToken = verificationToken;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}
}
