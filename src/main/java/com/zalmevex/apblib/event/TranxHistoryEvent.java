/*
 * Wraps one TranxHistoryResponse in a mutable field, assigned by the constructor or setResponse
 * and returned as it is by getResponse.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TranxHistoryResponse;

public class TranxHistoryEvent {
    private TranxHistoryResponse response;

    public TranxHistoryEvent(TranxHistoryResponse response) {
        this.response = response;
    }

    public TranxHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(TranxHistoryResponse response) {
        this.response = response;
    }
}
