package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;

/**
 * Carries a SendMoneyResponse to the subscribers on the bus.
 */
public class SendMoneyEvent {
    private final SendMoneyResponse response;

    public SendMoneyEvent(SendMoneyResponse response) {
        this.response = response;
    }

    public SendMoneyResponse getResponse() {
        return response;
    }
}
