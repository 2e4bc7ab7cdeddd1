/*
 * Holds a CustomerSOAResponse as a single event object, and the setter lets the wrapped response
 * be replaced after construction.
 */
package com.zalmevex.apblib.customer.event;

import com.zalmevex.apblib.customer.response.CustomerSOAResponse;

public class CustomerSOAEvent {
	
	private CustomerSOAResponse response;

	public CustomerSOAEvent(CustomerSOAResponse response) {
		this.response=response;
	}
	
	public CustomerSOAResponse getResponse() {
		return response;
	}

	public void setResponse(CustomerSOAResponse response) {
		this.response = response;
	}

}
