/*
 * Wraps one BrowsePlansResponse in a mutable holder; the constructor sets it and the setter can
 * replace it later.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.BrowsePlansResponse;

public class BrowsePlansEvent {
	private BrowsePlansResponse response;
	
	public BrowsePlansEvent(BrowsePlansResponse response) {
		this.response = response;
	}
	
	public BrowsePlansResponse getResponse() {
		return response;
	}

	public void setResponse(BrowsePlansResponse response) {
		this.response = response;
	}

	
}
