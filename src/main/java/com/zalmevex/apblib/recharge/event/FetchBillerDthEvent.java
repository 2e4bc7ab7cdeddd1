/*
 * Carries a FetchBillerResponse with the same shape as FetchBillerMobileEvent, so only the class
 * type tells the two apart.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.FetchBillerResponse;

public class FetchBillerDthEvent {
	private FetchBillerResponse response;
	
	public FetchBillerDthEvent(FetchBillerResponse response) {
		this.response = response;
	}

	public FetchBillerResponse getResponse() {
		return response;
	}

	public void setResponse(FetchBillerResponse response) {
		this.response = response;
	}
}
