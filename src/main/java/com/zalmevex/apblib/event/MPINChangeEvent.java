/*
 * Wraps one MPINChangeResponse, assigned directly at construction or through setResponse and
 * handed back unchanged by getResponse; null is stored like any other value.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.MPINChangeResponse;

public class MPINChangeEvent {
    private MPINChangeResponse response;

    public MPINChangeEvent(MPINChangeResponse response) {
        this.response = response;
    }

    public MPINChangeResponse getResponse() {
        return response;
    }

    public void setResponse(MPINChangeResponse response) {
        this.response = response;
    }
}
