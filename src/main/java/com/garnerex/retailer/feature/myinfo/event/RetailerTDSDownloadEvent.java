/*
 * Wraps one TDSReportDownloadResponse; the constructor and setter store the reference as given, so
 * readers share that object and may receive null.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.TDSReportDownloadResponse;

public class RetailerTDSDownloadEvent {
    private TDSReportDownloadResponse response;

    public RetailerTDSDownloadEvent(TDSReportDownloadResponse response){
        this.response = response;
    }

    public TDSReportDownloadResponse getResponse() {
        return response;
    }

    public void setResponse(TDSReportDownloadResponse response) {
        this.response = response;
    }
}
