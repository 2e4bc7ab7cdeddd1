/*
 * Holds one DTHRechargeResponse that the constructor sets and the setter may replace; no checks
 * are made on the value.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.DTHRechargeResponse;

public class DTHRechargeEvent {

	private DTHRechargeResponse response;

	public DTHRechargeEvent(DTHRechargeResponse response) {
		this.response = response;
	}

	public DTHRechargeResponse getResponse() {
		return response;
	}

	public void setResponse(DTHRechargeResponse response) {
		this.response = response;
	}
}
