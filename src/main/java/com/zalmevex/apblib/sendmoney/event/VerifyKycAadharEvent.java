package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyKycAadharResponse;

/**
 * Carries a VerifyKycAadharResponse to the subscribers on the bus.
 */
public class VerifyKycAadharEvent {
    private final VerifyKycAadharResponse response;

    public VerifyKycAadharEvent(VerifyKycAadharResponse response) {
        this.response = response;
    }

    public VerifyKycAadharResponse getResponse() {
        return response;
    }
}
