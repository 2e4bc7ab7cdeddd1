/*
 * Carries the RefundResponse that RefundTask posts to the BusProvider bus for every refund
 * request, on both success and failure.
 */
package com.garnerex.utilities.feature.refund.event;

import com.garnerex.utilities.feature.refund.response.RefundResponse;

public class RefundEvent {

    private RefundResponse response;

    public RefundEvent(RefundResponse response) {
        this.response = response;
    }

    public RefundResponse getResponse() {
        return response;
    }

    public void setResponse(RefundResponse response) {
        this.response = response;
    }
}
