/*
 * Holds one GetNumberOperatorCircleResponse that the constructor stores and the setter may later
 * swap out; the class does no validation of it.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.GetNumberOperatorCircleResponse;

public class GetNumberOperatorCircleEvent {
	private GetNumberOperatorCircleResponse response;
	
	public GetNumberOperatorCircleEvent(GetNumberOperatorCircleResponse response) {
		this.response = response;
	}
	
	public GetNumberOperatorCircleResponse getResponse() {
		return response;
	}

	public void setResponse(GetNumberOperatorCircleResponse response) {
		this.response = response;
	}
}
