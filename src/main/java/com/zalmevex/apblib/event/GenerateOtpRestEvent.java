/*
 * Carries one GenerateOtpRestResponse, stored by the constructor, returned by getResponse, and
 * overwritable via setResponse without any check on the value.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOtpRestResponse;

public class GenerateOtpRestEvent {
    private GenerateOtpRestResponse response;

    public GenerateOtpRestEvent(GenerateOtpRestResponse response) {
        this.response = response;
    }

    public GenerateOtpRestResponse getResponse() {
        return response;
    }

    public void setResponse(GenerateOtpRestResponse response) {
        this.response = response;
    }
}
