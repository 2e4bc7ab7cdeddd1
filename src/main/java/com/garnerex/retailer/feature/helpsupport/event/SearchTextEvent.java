/*
 * Wraps one SearchTextResponse so it can be passed around as a single event object; the response
 * can also be replaced after construction.
 */
package com.garnerex.retailer.feature.helpsupport.event;

import com.garnerex.retailer.feature.helpsupport.response.SearchTextResponse;

public class SearchTextEvent {

	private SearchTextResponse response;

	public SearchTextEvent(SearchTextResponse response) {
		this.response = response;
	}

	public SearchTextResponse getResponse() {
		return response;
	}

	public void setResponse(SearchTextResponse response) {
		this.response = response;
	}

}
