/*
 * Holds one RetFetchBillNationalResponse so it can be passed along as a single event object. The
 * response stays replaceable through the setter after construction.
 */
package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;

public class RetFetchBillNationalEvent {
    private RetFetchBillNationalResponse response;

    public RetFetchBillNationalEvent(RetFetchBillNationalResponse response) {
        this.response = response;
    }

    public RetFetchBillNationalResponse getResponse() {
        return response;
    }

    public void setResponse(RetFetchBillNationalResponse response) {
        this.response = response;
    }
}
