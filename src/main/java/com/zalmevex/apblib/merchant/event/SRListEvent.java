/*
 * Holds one SRListResponse in a mutable field; the constructor sets it and the setter can swap it
 * later, with no other logic.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRListResponse;

public class SRListEvent {

    private SRListResponse response;

    public SRListEvent(SRListResponse response) {
        this.response = response;
    }

    public SRListResponse getResponse() {
        return response;
    }

    public void setResponse(SRListResponse response) {
        this.response = response;
    }
}
