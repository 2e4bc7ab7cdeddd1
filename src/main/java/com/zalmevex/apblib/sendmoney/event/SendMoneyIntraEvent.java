package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;

/**
 * Carries a SendMoneyIntraResponse to the subscribers on the bus.
 */
public class SendMoneyIntraEvent {
    private final SendMoneyIntraResponse response;

    public SendMoneyIntraEvent(SendMoneyIntraResponse response) {
        this.response = response;
    }

    public SendMoneyIntraResponse getResponse() {
        return response;
    }
}
