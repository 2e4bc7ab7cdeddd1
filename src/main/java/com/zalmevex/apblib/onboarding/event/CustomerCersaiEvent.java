/*
 * Carries a CustomerCersaiResponse as a distinct event type; the wrapped response can be swapped
 * through the setter and may be null.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.CustomerCersaiResponse;

public class CustomerCersaiEvent {

	private CustomerCersaiResponse response;

	public CustomerCersaiEvent(CustomerCersaiResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public CustomerCersaiResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(CustomerCersaiResponse response) {
		this.response = response;
	}

}
