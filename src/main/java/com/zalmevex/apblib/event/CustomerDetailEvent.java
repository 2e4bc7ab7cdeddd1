/*
 * Keeps one CustomerDetailResponse; the constructor assigns it, getResponse hands back that exact
 * reference, and setResponse may overwrite it later without checks.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.CustomerDetailResponse;

public class CustomerDetailEvent {
    private CustomerDetailResponse response;

    public CustomerDetailEvent(CustomerDetailResponse response) {
        this.response = response;
    }

    public CustomerDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CustomerDetailResponse response) {
        this.response = response;
    }
}
