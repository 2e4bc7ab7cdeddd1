package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.CheckStatusResponse;

/**
 * Carries a CheckStatusResponse to the subscribers on the bus.
 */
public class CheckStatusEvent {
    private final CheckStatusResponse response;

    public CheckStatusEvent(CheckStatusResponse response) {
        this.response = response;
    }

    public CheckStatusResponse getResponse() {
        return response;
    }
}
