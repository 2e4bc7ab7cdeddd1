/*
 * Holds one RetPayBillResponse so it can be passed as a single event object. The response can be
 * replaced through the setter after construction.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetPayBillResponse;

public class RetPayBillEEvent {
    private RetPayBillResponse response;

    public RetPayBillEEvent(RetPayBillResponse response) {
        this.response = response;
    }

    public RetPayBillResponse getResponse() {
        return response;
    }

    public void setResponse(RetPayBillResponse response) {
        this.response = response;
    }
}
