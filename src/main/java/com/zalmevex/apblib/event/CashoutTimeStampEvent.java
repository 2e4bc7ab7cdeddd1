/*
 * Holds one TimeStampResponse, set by the constructor and replaceable through setResponse; no
 * check is made on the value, so null passes straight through.
 */
package com.zalmevex.apblib.event;

import com.garnerex.retailer.feature.login.response.TimeStampResponse;

public class CashoutTimeStampEvent {

    private TimeStampResponse response;

    public CashoutTimeStampEvent(TimeStampResponse response) {
        this.response = response;
    }

    public TimeStampResponse getResponse() {
        return response;
    }

    public void setResponse(TimeStampResponse response) {
        this.response = response;
    }
}
