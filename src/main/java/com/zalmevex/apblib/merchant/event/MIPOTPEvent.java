/*
 * Holds one MIPOTPResponse in a mutable field; the constructor sets it and the setter can swap it
 * later.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MIPOTPResponse;

public class MIPOTPEvent {

    private MIPOTPResponse response;

    public MIPOTPEvent(MIPOTPResponse response) {
        this.response = response;
    }

    public MIPOTPResponse getResponse() {
        return response;
    }

    public void setResponse(MIPOTPResponse response) {
        this.response = response;
    }
}
