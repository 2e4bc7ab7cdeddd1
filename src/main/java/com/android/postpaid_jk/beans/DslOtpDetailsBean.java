/*
 * Holds an otpCode and its otpToken as two independent strings, both null until set.
 */
package com.android.postpaid_jk.beans;

public class DslOtpDetailsBean {

	private String otpCode;
	private String otpToken;

	public String getOtpCode() {
		return otpCode;
	}

	public String getOtpToken() {
		return otpToken;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}

	public void setOtpToken(String otpToken) {
		this.otpToken = otpToken;
	}

}
