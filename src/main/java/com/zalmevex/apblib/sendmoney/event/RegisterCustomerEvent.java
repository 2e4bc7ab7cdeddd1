package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.RegisterCustomerResponse;

/**
 * Carries a RegisterCustomerResponse to the subscribers on the bus.
 */
public class RegisterCustomerEvent {
    private final RegisterCustomerResponse response;

    public RegisterCustomerEvent(RegisterCustomerResponse response) {
        this.response = response;
    }

    public RegisterCustomerResponse getResponse() {
        return response;
    }
}
