/*
 * Wraps a DeviationResponse. NewHomeLocDaviationEvent holds the same type, so only the event class
 * tells a receiver which of the two it got.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.DeviationResponse;

public class LocDaviationEvent {

    private DeviationResponse response;

    public LocDaviationEvent(DeviationResponse response) {
        this.response = response;
    }

    public DeviationResponse getResponse() {
        return response;
    }

    public void setResponse(DeviationResponse response) {
        this.response = response;
    }
}
