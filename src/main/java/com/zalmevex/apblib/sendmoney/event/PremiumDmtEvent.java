package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.PremiumDmtResponse;

/**
 * Carries a PremiumDmtResponse to the subscribers on the bus.
 */
public class PremiumDmtEvent {
    private final PremiumDmtResponse response;

    public PremiumDmtEvent(PremiumDmtResponse response) {
        this.response = response;
    }

    public PremiumDmtResponse getResponse() {
        return response;
    }
}
