/*
 * Wraps a SubmitConsentMandateResponse so it can be passed as a single event object. The response
 * can be replaced through the setter and may be null.
 */
package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.debitmandate.response.SubmitConsentMandateResponse;

public class SubmitConsentMandateEvent {

    private SubmitConsentMandateResponse response;

    public SubmitConsentMandateEvent(SubmitConsentMandateResponse response) {
        this.response = response;
    }

    public SubmitConsentMandateResponse getResponse() {
        return response;
    }

    public void setResponse(SubmitConsentMandateResponse response) {
        this.response = response;
    }
}
