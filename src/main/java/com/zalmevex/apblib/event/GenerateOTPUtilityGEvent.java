/*
 * Carries the same GenerateOTPResponse payload as GenerateOTPUtilityEEvent, kept as a distinct
 * class so a handler can select it by type alone.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOTPUtilityGEvent {
    private GenerateOTPResponse response;

    public GenerateOTPUtilityGEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }

    public void setResponse(GenerateOTPResponse response) {
        this.response = response;
    }
}
