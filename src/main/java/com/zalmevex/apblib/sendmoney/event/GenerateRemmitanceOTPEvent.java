package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

/**
 * Carries a GenerateOTPResponse to the subscribers on the bus.
 */
public class GenerateRemmitanceOTPEvent {
    private final GenerateOTPResponse response;

    public GenerateRemmitanceOTPEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
