/*
 * Wraps a generic APBCommonResponse instead of a response class of its own, keeping the reference
 * as given and letting the setter replace it.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.zalmevex.apblib.response.APBCommonResponse;

public class RetailerSOAMailEvent {
    private APBCommonResponse response;

    public RetailerSOAMailEvent(APBCommonResponse response){
        this.response = response;
    }

    public APBCommonResponse getResponse() {
        return response;
    }

    public void setResponse(APBCommonResponse response) {
        this.response = response;
    }
}
