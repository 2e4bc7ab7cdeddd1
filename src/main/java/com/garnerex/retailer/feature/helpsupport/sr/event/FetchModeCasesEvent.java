/*
 * Holds a FetchModeCasesResponse so it can be passed as one event object; receivers read it with
 * getResponse, and setResponse can replace it after construction.
 */
package com.garnerex.retailer.feature.helpsupport.sr.event;

import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;

public class FetchModeCasesEvent {
    private FetchModeCasesResponse response;

    public FetchModeCasesEvent(FetchModeCasesResponse response) {
        this.response = response;
    }

    public FetchModeCasesResponse getResponse() {
        return response;
    }

    public void setResponse(FetchModeCasesResponse response) {
        this.response = response;
    }
}
