/*
 * Carries one ForgetmPinResponse, assigned at construction, readable through getResponse and
 * overwritable through setResponse; null is accepted like any other value.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.ForgetmPinResponse;

public class ForgetmPinEvent {
    private ForgetmPinResponse response;

    public ForgetmPinEvent(ForgetmPinResponse response) {
        this.response = response;
    }

    public ForgetmPinResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetmPinResponse response) {
        this.response = response;
    }
}
