package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;

/**
 * Carries a SplitTxnResponse to the subscribers on the bus.
 */
public class SplitTxnEvent {
    private final SplitTxnResponse response;

    public SplitTxnEvent(SplitTxnResponse response) {
        this.response = response;
    }

    public SplitTxnResponse getResponse() {
        return response;
    }
}
