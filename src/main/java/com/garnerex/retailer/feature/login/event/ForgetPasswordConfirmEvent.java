/*
 * Wraps the ForgetPasswordConfirmResponse in one event object; the constructor sets its response
 * field and setResponse replaces it.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.ForgetPasswordConfirmResponse;

public class ForgetPasswordConfirmEvent {

    private ForgetPasswordConfirmResponse response;

    public ForgetPasswordConfirmEvent(ForgetPasswordConfirmResponse response) {
        this.response = response;
    }

    public ForgetPasswordConfirmResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetPasswordConfirmResponse response) {
        this.response = response;
    }
}
