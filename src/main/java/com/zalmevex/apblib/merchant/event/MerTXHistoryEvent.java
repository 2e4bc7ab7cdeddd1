/*
 * Wraps a single MerTXHistoryResponse in a mutable holder; the constructor sets it and the setter
 * can replace it afterwards.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MerTXHistoryResponse;

public class MerTXHistoryEvent {

    private MerTXHistoryResponse response;


    public MerTXHistoryEvent(MerTXHistoryResponse response) {
        this.response = response;
    }

    public MerTXHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(MerTXHistoryResponse response) {
        this.response = response;
    }

}
