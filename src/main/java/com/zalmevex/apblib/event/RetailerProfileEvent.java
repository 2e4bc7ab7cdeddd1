/*
 * Wraps a single RetailerProfileResponse; both the constructor and setResponse assign the field
 * directly, so getResponse returns whatever was stored last.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.RetailerProfileResponse;

public class RetailerProfileEvent {
    private RetailerProfileResponse response;

    public RetailerProfileEvent(RetailerProfileResponse response) {
        this.response = response;
    }

    public RetailerProfileResponse getResponse() {
        return response;
    }

    public void setResponse(RetailerProfileResponse response) {
        this.response = response;
    }
}
