/*
 * Wraps one RetailerSOADownloadResponse; the constructor stores the reference as is, and
 * setResponse can replace it, null included.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.RetailerSOADownloadResponse;

public class RetailerSOADownloadEvent {
    private RetailerSOADownloadResponse response;

    public RetailerSOADownloadEvent(RetailerSOADownloadResponse response){
        this.response = response;
    }

    public RetailerSOADownloadResponse getResponse() {
        return response;
    }

    public void setResponse(RetailerSOADownloadResponse response) {
        this.response = response;
    }
}
