package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;

/**
 * Carries a VerifyBeniAccountResponse to the subscribers on the bus.
 */
public class VerifyBeniAccountEvent {
    private final VerifyBeniAccountResponse response;

    public VerifyBeniAccountEvent(VerifyBeniAccountResponse response) {
        this.response = response;
    }

    public VerifyBeniAccountResponse getResponse() {
        return response;
    }
}
