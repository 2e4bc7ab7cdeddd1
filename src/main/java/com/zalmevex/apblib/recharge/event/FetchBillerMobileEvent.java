/*
 * Carries a FetchBillerResponse with the same fields as FetchBillerDthEvent, so only the class
 * type separates the two events.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.FetchBillerResponse;

public class FetchBillerMobileEvent {
	private FetchBillerResponse response;

	public FetchBillerMobileEvent(FetchBillerResponse response) {
		this.response = response;
	}

	public FetchBillerResponse getResponse() {
		return response;
	}

	public void setResponse(FetchBillerResponse response) {
		this.response = response;
	}

}
