package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TransactionResponse;

/**
 * Carries the reply of a cash transaction (or the error that replaced it) from TransactionTask to
 * the screen that confirmed it.
 */
public class TransactionEvent {
    private final TransactionResponse response;

    public TransactionEvent(TransactionResponse response) {
        this.response = response;
    }

    public TransactionResponse getResponse() {
        return response;
    }
}
