/*
 * Holds one replaceable PendingListResponse; though shaped like PendingListRechargeEvent, it is a
 * distinct class, so handlers keyed on type treat the two apart.
 */
package com.garnerex.utilities.feature.refund.event;

import com.garnerex.utilities.feature.refund.response.PendingListResponse;

public class PendingListEvent {
    private PendingListResponse response;

    public PendingListEvent(PendingListResponse response) {
        this.response = response;
    }

    public PendingListResponse getResponse() {
        return response;
    }

    public void setResponse(PendingListResponse response) {
        this.response = response;
    }
}
