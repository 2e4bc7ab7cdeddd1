/*
 * Wraps one RetailerSOAResponse so it travels as a single object; the stored reference is neither
 * copied nor checked for null.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.RetailerSOAResponse;

public class RetailerSOAEvent {
    private RetailerSOAResponse response;

    public RetailerSOAEvent(RetailerSOAResponse response){
        this.response = response;
    }

    public RetailerSOAResponse getResponse() {
        return response;
    }

    public void setResponse(RetailerSOAResponse response) {
        this.response = response;
    }
}
