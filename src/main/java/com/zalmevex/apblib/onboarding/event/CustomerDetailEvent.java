/*
 * Wraps a CustomerDetailResponse in its own event type so receivers can tell it apart; the
 * constructor stores the response without checking it.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.CustomerDetailResponse;

public class CustomerDetailEvent {
	private CustomerDetailResponse response;

	public CustomerDetailEvent(CustomerDetailResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public CustomerDetailResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(CustomerDetailResponse response) {
		this.response = response;
	}

}
