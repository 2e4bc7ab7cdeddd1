/*
 * Wraps a SignUpOtpResponse, stored by the constructor and replaceable through setResponse; the
 * event carries nothing else.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.SignUpOtpResponse;

public class SignUpOtpEvent {

    private SignUpOtpResponse response;

    public SignUpOtpEvent(SignUpOtpResponse response) {
        this.response = response;
    }

    public SignUpOtpResponse getResponse() {
        return response;
    }

    public void setResponse(SignUpOtpResponse response) {
        this.response = response;
    }
}
