package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyOTPKycResponse;

/**
 * Carries a VerifyOTPKycResponse to the subscribers on the bus.
 */
public class VerifyOTPKycEvent {
    private final VerifyOTPKycResponse response;

    public VerifyOTPKycEvent(VerifyOTPKycResponse response) {
        this.response = response;
    }

    public VerifyOTPKycResponse getResponse() {
        return response;
    }
}
