/*
 * Carries a ValidateMpinResponse as a distinct event type; the constructor stores whatever is
 * passed, null included, and the setter can replace it.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;

public class ValidateMpinEvent {
	private ValidateMpinResponse response;

	public ValidateMpinEvent(ValidateMpinResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public ValidateMpinResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(ValidateMpinResponse response) {
		this.response = response;
	}

}
