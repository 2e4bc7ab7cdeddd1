/*
 * Wraps a GenerateOTPResponse exactly as the DTH and mobile OTP events do, so the class type alone
 * distinguishes this one.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOtpRechargeLandlineEvent {
	
	private GenerateOTPResponse response;
	
	public GenerateOtpRechargeLandlineEvent(GenerateOTPResponse response) {
		this.response = response;
	}

	public GenerateOTPResponse getResponse() {
		return response;
	}

	public void setResponse(GenerateOTPResponse response) {
		this.response = response;
	}
	
}
