/*
 * Holds one MIPTXResponse in a mutable field; the constructor sets it and the setter can swap it
 * later.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MIPTXResponse;

public class MIPTXEvent {

    private MIPTXResponse response;

    public MIPTXEvent(MIPTXResponse response) {
        this.response = response;
    }

    public MIPTXResponse getResponse() {
        return response;
    }

    public void setResponse(MIPTXResponse response) {
        this.response = response;
    }
}
