/*
 * Carries a CaseCreateResponse as one event object; getResponse hands it to receivers, and
 * setResponse can swap it after construction.
 */
package com.garnerex.retailer.feature.helpsupport.sr.event;

import com.garnerex.retailer.feature.helpsupport.sr.response.CaseCreateResponse;

public class CaseCreateEvent {
    private CaseCreateResponse response;

    public CaseCreateEvent(CaseCreateResponse response) {
        this.response = response;
    }

    public CaseCreateResponse getResponse() {
        return response;
    }

    public void setResponse(CaseCreateResponse response) {
        this.response = response;
    }
}
