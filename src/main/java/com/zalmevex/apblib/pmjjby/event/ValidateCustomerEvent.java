package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;

/**
 * Carries a ValidateCustResponse to the subscribers on the bus.
 */
public class ValidateCustomerEvent {
    private final ValidateCustResponse response;

    public ValidateCustomerEvent(ValidateCustResponse response) {
        this.response = response;
    }

    public ValidateCustResponse getResponse() {
        return response;
    }
}
