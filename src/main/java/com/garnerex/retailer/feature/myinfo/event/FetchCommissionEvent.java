/*
 * Wraps one FetchCommissionResponse; getResponse returns the same object that was passed in, so
 * every reader of the event shares that response and can change it.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.FetchCommissionResponse;

public class FetchCommissionEvent {
    private FetchCommissionResponse response;

    public FetchCommissionEvent(FetchCommissionResponse fetchCommissionResponse){
        this.response = fetchCommissionResponse;
    }

    public FetchCommissionResponse getResponse() {
        return response;
    }

    public void setResponse(FetchCommissionResponse response) {
        this.response = response;
    }
}
