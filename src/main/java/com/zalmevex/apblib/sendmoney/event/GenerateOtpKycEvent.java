package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.GenerateOtpKycResponse;

/**
 * Carries a GenerateOtpKycResponse to the subscribers on the bus.
 */
public class GenerateOtpKycEvent {
    private final GenerateOtpKycResponse response;

    public GenerateOtpKycEvent(GenerateOtpKycResponse response) {
        this.response = response;
    }

    public GenerateOtpKycResponse getResponse() {
        return response;
    }
}
