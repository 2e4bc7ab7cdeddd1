/*
 * Wraps one registration-confirm reply so a bus subscriber can receive it by this event's type;
 * the final field means the reply cannot be swapped after posting.
 */
package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.RegisterCustomerConfirmResponse;

/**
 * Carries a RegisterCustomerConfirmResponse to the subscribers on the bus.
 */
public class RegisterCustomerConfirmEvent {
    private final RegisterCustomerConfirmResponse response;

    public RegisterCustomerConfirmEvent(RegisterCustomerConfirmResponse response) {
        this.response = response;
    }

    public RegisterCustomerConfirmResponse getResponse() {
        return response;
    }
}
