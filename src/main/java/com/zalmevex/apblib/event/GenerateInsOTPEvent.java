/*
 * Holds one GenerateInsOTPResponse, from the cms response package, in a mutable field set by the
 * constructor and replaceable through setResponse.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;

public class GenerateInsOTPEvent {
    private GenerateInsOTPResponse response;

    public GenerateInsOTPEvent(GenerateInsOTPResponse response) {
        this.response = response;
    }

    public GenerateInsOTPResponse getResponse() {
        return response;
    }

    public void setResponse(GenerateInsOTPResponse response) {
        this.response = response;
    }
}
