/*
 * Carries a logout response over the event bus; APBLogoutTask posts it when the logout was started
 * from the old flow.
 */
package com.garnerex.retailer.feature.logout.event;

import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;

public class APBLogoutEvent {

	private APBLogoutResponse response;

	public APBLogoutEvent(APBLogoutResponse response) {
		this.response = response;
	}

	public APBLogoutResponse getResponse() {
		return response;
	}

	public void setResponse(APBLogoutResponse response) {
		this.response = response;
	}
}
