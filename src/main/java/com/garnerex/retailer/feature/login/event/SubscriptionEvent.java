/*
 * Holds a SubcriptionUrlResponse, spelled Subcription in the response type though the event says
 * Subscription; it is set at construction and replaceable by setResponse.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SubcriptionUrlResponse;

public class SubscriptionEvent {

    private SubcriptionUrlResponse response;

    public SubscriptionEvent(SubcriptionUrlResponse response) {
        this.response = response;
    }

    public SubcriptionUrlResponse getResponse() {
        return response;
    }

    public void setResponse(SubcriptionUrlResponse response) {
        this.response = response;
    }
}
