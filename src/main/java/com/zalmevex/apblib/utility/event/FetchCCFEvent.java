/*
 * Holds one FetchCCFResponse so it can travel as a single event object. The response can be
 * swapped through the setter after construction.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchCCFResponse;

public class FetchCCFEvent {
    private FetchCCFResponse response;

    public FetchCCFEvent(FetchCCFResponse response) {
        this.response = response;
    }

    public FetchCCFResponse getResponse() {
        return response;
    }

    public void setResponse(FetchCCFResponse response) {
        this.response = response;
    }
}
