/*
 * Holds one FetchBillResponse so it can be passed around as a single event object. The response
 * can be replaced through the setter after construction.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchBillResponse;

public class FetchBillGasEvent {
    private FetchBillResponse response;

    public FetchBillGasEvent(FetchBillResponse response) {
        this.response = response;
    }

    public FetchBillResponse getResponse() {
        return response;
    }

    public void setResponse(FetchBillResponse response) {
        this.response = response;
    }
}
