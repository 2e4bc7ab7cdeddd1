package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyBeneIntraResponse;

/**
 * Carries a VerifyBeneIntraResponse to the subscribers on the bus.
 */
public class VerifyBeneIntraEvent {
    private final VerifyBeneIntraResponse response;

    public VerifyBeneIntraEvent(VerifyBeneIntraResponse response) {
        this.response = response;
    }

    public VerifyBeneIntraResponse getResponse() {
        return response;
    }
}
