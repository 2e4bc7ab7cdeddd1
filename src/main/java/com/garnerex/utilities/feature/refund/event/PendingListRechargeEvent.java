/*
 * Carries the PendingListResponse that PendingListTask posts to the BusProvider bus after each
 * recharge-history request, whether it succeeded, failed, or the device was offline.
 */
package com.garnerex.utilities.feature.refund.event;

import com.garnerex.utilities.feature.refund.response.PendingListResponse;

public class PendingListRechargeEvent {
    private PendingListResponse response;

    public PendingListRechargeEvent(PendingListResponse response) {
        this.response = response;
    }

    public PendingListResponse getResponse() {
        return response;
    }

    public void setResponse(PendingListResponse response) {
        this.response = response;
    }
}
