package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TransactionResponse;

/**
 * Carries the reply of an OTP-confirmed cash withdrawal (or the error that replaced it) from
 * WithdrawalTask to its screen.
 */
public class WithdrawalEvent {
    private final TransactionResponse response;

    public WithdrawalEvent(TransactionResponse response) {
        this.response = response;
    }

    public TransactionResponse getResponse() {
        return response;
    }
}
