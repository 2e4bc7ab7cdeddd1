/*
 * Wraps one CertificateDownloadResponse so it can be passed as a single object; the setter can
 * replace the response after construction, and nothing here rejects null.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;

public class CertificateDownloadEvent {
    private CertificateDownloadResponse response;

    public CertificateDownloadEvent(CertificateDownloadResponse certificateDownloadResponse){
        this.response = certificateDownloadResponse;
    }

    public CertificateDownloadResponse getResponse() {
        return response;
    }

    public void setResponse(CertificateDownloadResponse response) {
        this.response = response;
    }
}
