/*
 * Holds a GenerateOTPResponse in a single field set by the constructor and replaceable by the
 * setter, like the other OTP events.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOtpRechargeMobileEvent {
	
	private GenerateOTPResponse response;
	
	public GenerateOtpRechargeMobileEvent(GenerateOTPResponse response) {
		this.response = response;
	}

	public GenerateOTPResponse getResponse() {
		return response;
	}

	public void setResponse(GenerateOTPResponse response) {
		this.response = response;
	}
	
}
