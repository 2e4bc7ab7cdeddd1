package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.SaveConsentsResponse;

/**
 * Carries a SaveConsentsResponse to the subscribers on the bus.
 */
public class SaveConsentEvent {
    private final SaveConsentsResponse response;

    public SaveConsentEvent(SaveConsentsResponse response) {
        this.response = response;
    }

    public SaveConsentsResponse getResponse() {
        return response;
    }
}
