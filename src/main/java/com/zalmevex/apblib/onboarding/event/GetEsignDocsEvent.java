/*
 * Wraps a GetEsignDocsResponse in its own event type; the constructor stores whatever is passed,
 * null included, and the setter can replace it.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.GetEsignDocsResponse;

public class GetEsignDocsEvent {

	private GetEsignDocsResponse response;

	public GetEsignDocsEvent(GetEsignDocsResponse response) {
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public GetEsignDocsResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(GetEsignDocsResponse response) {
		this.response = response;
	}

}
