/*
 * Carries one EsignDocsSubmitResponse in a mutable field, set at construction and overwritable via
 * setResponse, with getResponse returning whatever reference is current.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.EsignDocsSubmitResponse;

public class EsignDocsSubmitEvent {
    private EsignDocsSubmitResponse response;

    public EsignDocsSubmitEvent(EsignDocsSubmitResponse response) {
        this.response = response;
    }

    public EsignDocsSubmitResponse getResponse() {
        return response;
    }

    public void setResponse(EsignDocsSubmitResponse response) {
        this.response = response;
    }
}
