/*
 * Wraps one EsignResponse, which the constructor stores, getResponse returns, and setResponse
 * replaces with no validation.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.EsignResponse;

public class EsignEvent {
    private EsignResponse response;

    public EsignEvent(EsignResponse response) {
        this.response = response;
    }

    public EsignResponse getResponse() {
        return response;
    }

    public void setResponse(EsignResponse response) {
        this.response = response;
    }
}
