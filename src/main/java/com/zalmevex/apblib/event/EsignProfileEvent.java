/*
 * Holds a single EsignProfileResponse; the constructor and setResponse both assign the field
 * directly, and getResponse returns the current reference unchanged.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.EsignProfileResponse;

public class EsignProfileEvent {
    private EsignProfileResponse response;

    public EsignProfileEvent(EsignProfileResponse response) {
        this.response = response;
    }

    public EsignProfileResponse getResponse() {
        return response;
    }

    public void setResponse(EsignProfileResponse response) {
        this.response = response;
    }
}
