/*
 * Carries a KUAOnBoardingResponse as a distinct event type so receivers can tell it apart; the
 * constructor stores the response without checking it.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.KUAOnBoardingResponse;

public class KUAOnBoardingEvent {
	private KUAOnBoardingResponse response;

	public KUAOnBoardingEvent(KUAOnBoardingResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public KUAOnBoardingResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(KUAOnBoardingResponse response) {
		this.response = response;
	}

}
