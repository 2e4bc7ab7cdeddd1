/*
 * Wraps a ForceUpdateResponse so it can travel as an event-bus message; the setter lets the
 * payload be swapped after the event is built.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.ForceUpdateResponse;

public class ForceUpdateEvent {

    private ForceUpdateResponse response;
    public ForceUpdateEvent(ForceUpdateResponse forceUpdateResponse) {
        response = forceUpdateResponse;
    }

    public ForceUpdateResponse getResponse() {
        return response;
    }

    public void setResponse(ForceUpdateResponse response) {
        this.response = response;
    }
}
