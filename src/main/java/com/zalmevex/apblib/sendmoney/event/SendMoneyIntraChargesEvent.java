package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;

/**
 * Carries a SendMoneyIntraResponse to the subscribers on the bus.
 */
public class SendMoneyIntraChargesEvent {
    private final SendMoneyIntraResponse response;

    public SendMoneyIntraChargesEvent(SendMoneyIntraResponse response) {
        this.response = response;
    }

    public SendMoneyIntraResponse getResponse() {
        return response;
    }
}
