/*
 * Holds one FetchBillResponse so it can be handed around as a single event object. The response
 * may be replaced through the setter after construction.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchBillResponse;

public class FetchBillElectricityEvent {
    private FetchBillResponse response;

    public FetchBillElectricityEvent(FetchBillResponse response) {
        this.response = response;
    }

    public FetchBillResponse getResponse() {
        return response;
    }

    public void setResponse(FetchBillResponse response) {
        this.response = response;
    }
}
