package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;

/**
 * Carries a GenerateOTPResponse to the subscribers on the bus.
 */
public class GenerateOtpEvent {
    private final GenerateOTPResponse response;

    public GenerateOtpEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }
}
