/*
 * Holds only a ForgetPasswordOtpResponse, set at construction and replaceable through setResponse;
 * no other data travels with it.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.ForgetPasswordOtpResponse;

public class ForgetPasswordEvent {

    private ForgetPasswordOtpResponse response;

    public ForgetPasswordEvent(ForgetPasswordOtpResponse response) {
        this.response = response;
    }

    public ForgetPasswordOtpResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetPasswordOtpResponse response) {
        this.response = response;
    }
}
