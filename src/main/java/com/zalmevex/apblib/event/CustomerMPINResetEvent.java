/*
 * Holds a single CustomerMPINResetResponse; the value passed in is stored unchecked, returned by
 * getResponse, and replaceable through setResponse at any time.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.CustomerMPINResetResponse;

public class CustomerMPINResetEvent {
    private CustomerMPINResetResponse response;

    public CustomerMPINResetEvent(CustomerMPINResetResponse response) {
        this.response = response;
    }

    public CustomerMPINResetResponse getResponse() {
        return response;
    }

    public void setResponse(CustomerMPINResetResponse response) {
        this.response = response;
    }
}
