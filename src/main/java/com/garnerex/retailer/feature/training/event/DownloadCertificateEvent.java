/*
 * Carries a DownloadCertificateResponse as an event-bus payload; FragmentCertification's
 * onCertificateDownloaded receives it, and the response can be replaced after construction.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.DownloadCertificateResponse;

public class DownloadCertificateEvent {
    private DownloadCertificateResponse response;

    public DownloadCertificateEvent(DownloadCertificateResponse response){
        this.response = response;
    }

    public DownloadCertificateResponse getResponse() {
        return response;
    }

    public void setResponse(DownloadCertificateResponse response) {
        this.response = response;
    }
}
