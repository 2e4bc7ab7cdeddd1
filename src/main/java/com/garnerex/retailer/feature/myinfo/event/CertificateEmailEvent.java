/*
 * Wraps one CertificateEmailResponse as a single object; the constructor stores the reference as
 * given, null included, and the setter can swap it later.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;

public class CertificateEmailEvent {
    private CertificateEmailResponse response;

    public CertificateEmailEvent(CertificateEmailResponse certificateEmailResponse){
        this.response = certificateEmailResponse;
    }

    public CertificateEmailResponse getResponse() {
        return response;
    }

    public void setResponse(CertificateEmailResponse response) {
        this.response = response;
    }
}
