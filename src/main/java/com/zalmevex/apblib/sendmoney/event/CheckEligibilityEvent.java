package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.CheckEligibilityResponse;

/**
 * Carries a CheckEligibilityResponse to the subscribers on the bus.
 */
public class CheckEligibilityEvent {
    private final CheckEligibilityResponse response;

    public CheckEligibilityEvent(CheckEligibilityResponse response) {
        this.response = response;
    }

    public CheckEligibilityResponse getResponse() {
        return response;
    }
}
