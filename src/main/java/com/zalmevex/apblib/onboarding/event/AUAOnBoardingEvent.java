/*
 * Wraps an AUAOnBoardingResponse in its own event type so receivers can tell it apart from other
 * onboarding events; the response is not null-checked.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.AUAOnBoardingResponse;

public class AUAOnBoardingEvent {
	private AUAOnBoardingResponse response;

	public AUAOnBoardingEvent(AUAOnBoardingResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public AUAOnBoardingResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(AUAOnBoardingResponse response) {
		this.response = response;
	}

}
