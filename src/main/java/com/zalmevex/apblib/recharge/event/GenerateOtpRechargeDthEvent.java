/*
 * Wraps a GenerateOTPResponse; the landline and mobile OTP events are built the same way and
 * differ only by class type.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOtpRechargeDthEvent {
	
	private GenerateOTPResponse response;
	
	public GenerateOtpRechargeDthEvent(GenerateOTPResponse response) {
		this.response = response;
	}

	public GenerateOTPResponse getResponse() {
		return response;
	}

	public void setResponse(GenerateOTPResponse response) {
		this.response = response;
	}
	
}
