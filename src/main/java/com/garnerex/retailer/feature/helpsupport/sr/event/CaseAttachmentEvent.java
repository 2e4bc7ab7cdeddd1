/*
 * Holds a CaseAttachmentResponse so it can be passed as one event object; receivers read it with
 * getResponse, and setResponse can replace it after construction.
 */
package com.garnerex.retailer.feature.helpsupport.sr.event;

import com.garnerex.retailer.feature.helpsupport.sr.response.CaseAttachmentResponse;

public class CaseAttachmentEvent {
    private CaseAttachmentResponse response;

    public CaseAttachmentEvent(CaseAttachmentResponse response) {
        this.response = response;
    }

    public CaseAttachmentResponse getResponse() {
        return response;
    }

    public void setResponse(CaseAttachmentResponse response) {
        this.response = response;
    }
}
