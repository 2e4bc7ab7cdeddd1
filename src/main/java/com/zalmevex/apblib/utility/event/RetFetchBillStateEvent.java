/*
 * Holds one RetFetchBillStateResponse so it can be passed along as a single event object. The
 * response stays replaceable through the setter after construction.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetFetchBillStateResponse;

public class RetFetchBillStateEvent {
    private RetFetchBillStateResponse response;

    public RetFetchBillStateEvent(RetFetchBillStateResponse response) {
        this.response = response;
    }

    public RetFetchBillStateResponse getResponse() {
        return response;
    }

    public void setResponse(RetFetchBillStateResponse response) {
        this.response = response;
    }
}
