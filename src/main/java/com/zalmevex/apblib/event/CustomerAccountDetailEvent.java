/*
 * Wraps a single CustomerAccountDetailResponse in a mutable field: the constructor stores it,
 * getResponse returns the same reference, and setResponse swaps it out.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.CustomerAccountDetailResponse;

public class CustomerAccountDetailEvent {
    private CustomerAccountDetailResponse response;

    public CustomerAccountDetailEvent(CustomerAccountDetailResponse response) {
        this.response = response;
    }

    public CustomerAccountDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CustomerAccountDetailResponse response) {
        this.response = response;
    }
}
