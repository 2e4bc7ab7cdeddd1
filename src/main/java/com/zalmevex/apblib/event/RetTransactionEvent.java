/*
 * Holds one RetTransactionResponse in a mutable field, set by the constructor and overwritable
 * through setResponse, with getResponse returning the current reference.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.RetTransactionResponse;

public class RetTransactionEvent {
    private RetTransactionResponse response;

    public RetTransactionEvent(RetTransactionResponse response) {
        this.response = response;
    }

    public RetTransactionResponse getResponse() {
        return response;
    }

    public void setResponse(RetTransactionResponse response) {
        this.response = response;
    }
}
