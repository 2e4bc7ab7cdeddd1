package com.garnerex.retailer.feature.helpsupport.event;

import com.garnerex.retailer.feature.helpsupport.response.SearchResponse;

/**
 * Result of a help search, success or failure, posted on the bus for the search screen.
 */
public class SearchEvent {

	private final SearchResponse response;

	public SearchEvent(SearchResponse response) {
		this.response = response;
	}

	public SearchResponse getResponse() {
		return response;
	}
}
