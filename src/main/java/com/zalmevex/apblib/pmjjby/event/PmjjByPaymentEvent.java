package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;

/**
 * Carries a APBPaymentResponse to the subscribers on the bus.
 */
public class PmjjByPaymentEvent {
    private final APBPaymentResponse response;

    public PmjjByPaymentEvent(APBPaymentResponse response) {
        this.response = response;
    }

    public APBPaymentResponse getResponse() {
        return response;
    }
}
