/*
 * Carries a single VerifyOtpRestResponse; the constructor stores it without checks, getResponse
 * returns it, and setResponse can swap in another.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.VerifyOtpRestResponse;

public class VerifyOtpRestEvent {
    private VerifyOtpRestResponse response;

    public VerifyOtpRestEvent(VerifyOtpRestResponse response) {
        this.response = response;
    }

    public VerifyOtpRestResponse getResponse() {
        return response;
    }

    public void setResponse(VerifyOtpRestResponse response) {
        this.response = response;
    }
}
