package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.PrGeneratorResponse;

/**
 * Carries a PrGeneratorResponse to the subscribers on the bus.
 */
public class PrGeneratorEvent {
    private final PrGeneratorResponse response;

    public PrGeneratorEvent(PrGeneratorResponse response) {
        this.response = response;
    }

    public PrGeneratorResponse getResponse() {
        return response;
    }
}
