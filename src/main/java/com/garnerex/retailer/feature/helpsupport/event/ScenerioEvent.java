/*
 * Wraps one ScenarioResponse so it can be passed around as a single event object; the response can
 * also be replaced after construction.
 */
package com.garnerex.retailer.feature.helpsupport.event;

import com.garnerex.retailer.feature.helpsupport.response.ScenarioResponse;

public class ScenerioEvent {

	private ScenarioResponse response;

	public ScenerioEvent(ScenarioResponse response) {
		this.response = response;
	}

	public ScenarioResponse getResponse() {
		return response;
	}

	public void setResponse(ScenarioResponse response) {
		this.response = response;
	}

}
