package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.UpdateBeneResponse;

/**
 * Carries a UpdateBeneResponse to the subscribers on the bus.
 */
public class UpdateBeneEvent {
    private final UpdateBeneResponse response;

    public UpdateBeneEvent(UpdateBeneResponse response) {
        this.response = response;
    }

    public UpdateBeneResponse getResponse() {
        return response;
    }
}
