/*
 * Carries an SRRaiseResponse, the same response type as RaiseSREvent, to Otto subscribers such as
 * FragmentNeedAssistance.onMerchantSignUpResult.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.SRRaiseResponse;

public class SignUpEvent {

    private SRRaiseResponse response;

    public SignUpEvent(SRRaiseResponse response) {
        this.response = response;
    }

    public SRRaiseResponse getResponse() {
        return response;
    }

    public void setResponse(SRRaiseResponse response) {
        this.response = response;
    }
}
