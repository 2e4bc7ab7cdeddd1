/*
 * Carries a CaseUpdateResponse as one event object; getResponse hands it to receivers, and
 * setResponse can swap it after construction.
 */
package com.garnerex.retailer.feature.helpsupport.sr.event;

import com.garnerex.retailer.feature.helpsupport.sr.response.CaseUpdateResponse;

public class CaseUpdateEvent {

    private CaseUpdateResponse response;

    public CaseUpdateEvent(CaseUpdateResponse response) {
        this.response = response;
    }

    public CaseUpdateResponse getResponse() {
        return response;
    }

    public void setResponse(CaseUpdateResponse response) {
        this.response = response;
    }
}
