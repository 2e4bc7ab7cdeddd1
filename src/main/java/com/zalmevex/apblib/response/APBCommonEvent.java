/*
 * Holds one APBCommonResponse, replaceable through its setter, so a response can travel as an
 * event.
 */
package com.zalmevex.apblib.response;

public class APBCommonEvent {
	private APBCommonResponse response;
	public APBCommonEvent(APBCommonResponse response) {
		super();
		this.response = response;
	}
	public APBCommonResponse getResponse() {
		return response;
	}
	public void setResponse(APBCommonResponse response) {
		this.response = response;
	}
}
