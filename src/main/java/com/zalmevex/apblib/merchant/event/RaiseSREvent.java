/*
 * Carries an SRRaiseResponse to Otto subscribers such as FragmentNeedAssistance.onRaiseSRRaise,
 * which reads it to report the raised request.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRRaiseResponse;

public class RaiseSREvent {

    private SRRaiseResponse response;

    public RaiseSREvent(SRRaiseResponse response) {
        this.response = response;
    }

    public SRRaiseResponse getResponse() {
        return response;
    }

    public void setResponse(SRRaiseResponse response) {
        this.response = response;
    }
}
