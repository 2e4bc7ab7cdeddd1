/*
 * Holds a GenerateOTPResponse just like GenerateOTPEvent and GenerateOTPUtilityGEvent; only the
 * class type differs, which lets code distinguish the three by type.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOTPUtilityEEvent {
    private GenerateOTPResponse response;

    public GenerateOTPUtilityEEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }

    public void setResponse(GenerateOTPResponse response) {
        this.response = response;
    }
}
