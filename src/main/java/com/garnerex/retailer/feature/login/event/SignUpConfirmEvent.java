/*
 * Wraps the SignUpConfirmResponse, set in the constructor and replaceable by setResponse; the
 * event adds no fields of its own.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SignUpConfirmResponse;

public class SignUpConfirmEvent {

    private SignUpConfirmResponse response;

    public SignUpConfirmEvent(SignUpConfirmResponse response) {
        this.response = response;
    }

    public SignUpConfirmResponse getResponse() {
        return response;
    }

    public void setResponse(SignUpConfirmResponse response) {
        this.response = response;
    }
}
