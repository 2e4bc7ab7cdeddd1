package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;

/**
 * Carries a TxnLimitResponse to the subscribers on the bus.
 */
public class TxnLimitEvent {
    private final TxnLimitResponse response;

    public TxnLimitEvent(TxnLimitResponse response) {
        this.response = response;
    }

    public TxnLimitResponse getResponse() {
        return response;
    }
}
