/*
 * Carries one SimBindingTokenRegisterResponse. The constructor and setResponse both store it, and
 * getResponse returns that same reference, which is null if null was passed in.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SimBindingTokenRegisterResponse;

public class SimBindingTokenRegisterEvent {
    private SimBindingTokenRegisterResponse  response;
    public SimBindingTokenRegisterEvent(SimBindingTokenRegisterResponse  response) {
        this.response = response;
    }

    public SimBindingTokenRegisterResponse getResponse() {
        return response;
    }

    public void setResponse(SimBindingTokenRegisterResponse response) {
        this.response = response;
    }
}
