/*
 * Wraps a shared APBCommonResponse for a certificate email result; FragmentCertification's
 * onCertificateMailed reads it and handles a null payload.
 */
package com.garnerex.retailer.feature.training.event;

import com.zalmevex.apblib.response.APBCommonResponse;

public class RetailerCertificateEmailEvent {
    private APBCommonResponse response;

    public RetailerCertificateEmailEvent(APBCommonResponse response) {
        this.response = response;
    }

    public APBCommonResponse getResponse() {
        return response;
    }

    public void setResponse(APBCommonResponse response) {
        this.response = response;
    }
}
