package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.RemmitanceHistoryResponse;

/**
 * Carries a RemmitanceHistoryResponse to the subscribers on the bus.
 */
public class RemmitanceHistoryEvent {
    private final RemmitanceHistoryResponse response;

    public RemmitanceHistoryEvent(RemmitanceHistoryResponse response) {
        this.response = response;
    }

    public RemmitanceHistoryResponse getResponse() {
        return response;
    }
}
