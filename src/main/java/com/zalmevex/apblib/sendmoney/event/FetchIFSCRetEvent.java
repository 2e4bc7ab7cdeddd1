package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchIFSCRetResponse;

/**
 * Carries a FetchIFSCRetResponse to the subscribers on the bus.
 */
public class FetchIFSCRetEvent {
    private final FetchIFSCRetResponse response;

    public FetchIFSCRetEvent(FetchIFSCRetResponse response) {
        this.response = response;
    }

    public FetchIFSCRetResponse getResponse() {
        return response;
    }
}
