/*
 * Carries an SRDataResponse to Otto subscribers such as FragmentNeedAssistance.onSRDataFetched,
 * which builds the request pickers from it.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRDataResponse;

public class SRDataEvent {

    private SRDataResponse response;

    public SRDataEvent(SRDataResponse response) {
        this.response = response;
    }

    public SRDataResponse getResponse() {
        return response;
    }

    public void setResponse(SRDataResponse response) {
        this.response = response;
    }
}
