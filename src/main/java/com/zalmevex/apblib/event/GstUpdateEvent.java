/*
 * Holds a single GstUpdateResponse in a mutable field; the constructor sets it, setResponse can
 * replace it, and getResponse returns the current reference.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GstUpdateResponse;

public class GstUpdateEvent {
    private GstUpdateResponse response;

    public GstUpdateEvent(GstUpdateResponse response) {
        this.response = response;
    }

    public GstUpdateResponse getResponse() {
        return response;
    }

    public void setResponse(GstUpdateResponse response) {
        this.response = response;
    }
}
