package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;

/**
 * Carries a EnquirySendMoneyResponse to the subscribers on the bus.
 */
public class EnquirySendMoneyEvent {
    private final EnquirySendMoneyResponse response;

    public EnquirySendMoneyEvent(EnquirySendMoneyResponse response) {
        this.response = response;
    }

    public EnquirySendMoneyResponse getResponse() {
        return response;
    }
}
