package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.CustomerKycResponse;

/**
 * Carries a CustomerKycResponse to the subscribers on the bus.
 */
public class CustomerKycEvent {
    private final CustomerKycResponse response;

    public CustomerKycEvent(CustomerKycResponse response) {
        this.response = response;
    }

    public CustomerKycResponse getResponse() {
        return response;
    }
}
