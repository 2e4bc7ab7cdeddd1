package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.UpdateCustomerResponse;

/**
 * Carries a UpdateCustomerResponse to the subscribers on the bus.
 */
public class UpdateCustomerEvent {
    private final UpdateCustomerResponse response;

    public UpdateCustomerEvent(UpdateCustomerResponse response) {
        this.response = response;
    }

    public UpdateCustomerResponse getResponse() {
        return response;
    }
}
