/*
 * Wraps a RegisterCustomerResponse in its own event type so receivers can tell it apart; the
 * response is stored unchecked and the setter can replace it.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.RegisterCustomerResponse;

public class RegisterCustomerEvent {
	private RegisterCustomerResponse response;

	public RegisterCustomerEvent(RegisterCustomerResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public RegisterCustomerResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(RegisterCustomerResponse response) {
		this.response = response;
	}

}
