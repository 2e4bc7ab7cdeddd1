package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchPinCodeResponse;

/**
 * Carries a FetchPinCodeResponse to the subscribers on the bus.
 */
public class FetchPinCodeEvent {
    private final FetchPinCodeResponse response;

    public FetchPinCodeEvent(FetchPinCodeResponse response) {
        this.response = response;
    }

    public FetchPinCodeResponse getResponse() {
        return response;
    }
}
