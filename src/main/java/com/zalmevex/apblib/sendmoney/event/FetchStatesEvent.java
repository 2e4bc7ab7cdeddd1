package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchStatesResponse;

/**
 * Carries a FetchStatesResponse to the subscribers on the bus.
 */
public class FetchStatesEvent {
    private final FetchStatesResponse response;

    public FetchStatesEvent(FetchStatesResponse response) {
        this.response = response;
    }

    public FetchStatesResponse getResponse() {
        return response;
    }
}
