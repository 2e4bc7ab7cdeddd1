/*
 * Wraps a single GenerateOTPResponse; the field is assigned directly by the constructor or
 * setResponse, and getResponse returns that same reference.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOTPEvent {
    private GenerateOTPResponse response;

    public GenerateOTPEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }

    public void setResponse(GenerateOTPResponse response) {
        this.response = response;
    }
}
