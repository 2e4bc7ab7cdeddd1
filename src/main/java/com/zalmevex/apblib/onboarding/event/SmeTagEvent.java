package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.SmeTagResponse;

/**
 * Event that carries an SmeTagResponse. The response is mutable and may be null.
 */
public class SmeTagEvent {
	private SmeTagResponse response;

	public SmeTagEvent(SmeTagResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public SmeTagResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(SmeTagResponse response) {
		this.response = response;
	}

}
