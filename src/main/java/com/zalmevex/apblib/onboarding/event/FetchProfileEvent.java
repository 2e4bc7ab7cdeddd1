/*
 * Carries a FetchProfileResponse as a distinct event type; the wrapped response can be replaced
 * through the setter and may be null.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.FetchProfileResponse;

public class FetchProfileEvent {
	
	private FetchProfileResponse response;
	
	public FetchProfileEvent(FetchProfileResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public FetchProfileResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(FetchProfileResponse response) {
		this.response = response;
	}

}
