package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;

/**
 * Carries a IfscImpsCheckResponse to the subscribers on the bus.
 */
public class IfscImpsCheckEvent {
    private final IfscImpsCheckResponse response;

    public IfscImpsCheckEvent(IfscImpsCheckResponse response) {
        this.response = response;
    }

    public IfscImpsCheckResponse getResponse() {
        return response;
    }
}
