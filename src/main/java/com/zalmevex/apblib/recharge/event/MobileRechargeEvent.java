/*
 * Holds one MobileRechargeResponse in a mutable field; the constructor sets it and the setter
 * replaces it without any checks.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;

public class MobileRechargeEvent {
	
	private MobileRechargeResponse response;
	
	public MobileRechargeEvent(MobileRechargeResponse response) {
		this.response = response;
	}

	public MobileRechargeResponse getResponse() {
		return response;
	}

	public void setResponse(MobileRechargeResponse response) {
		this.response = response;
	}
	
	
}
