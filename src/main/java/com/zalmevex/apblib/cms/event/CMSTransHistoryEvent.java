/*
 * Wraps a CMSTransHistoryResponse so it can be passed around as one event object. The setter
 * replaces the response, and nothing stops it from being null.
 */
package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.cms.response.CMSTransHistoryResponse;

public class CMSTransHistoryEvent {

    private CMSTransHistoryResponse response;

    public CMSTransHistoryEvent(CMSTransHistoryResponse response) {
        this.response = response;
    }

    public CMSTransHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(CMSTransHistoryResponse response) {
        this.response = response;
    }
}
