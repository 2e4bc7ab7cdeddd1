/*
 * Shares the ForgetmPinResponse type with ForgetmPinEvent but is a separate class, so the two can
 * be told apart by type while holding identical data.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.ForgetmPinResponse;

public class ForgetmPinProfileEvent {
    private ForgetmPinResponse response;

    public ForgetmPinProfileEvent(ForgetmPinResponse response) {
        this.response = response;
    }

    public ForgetmPinResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetmPinResponse response) {
        this.response = response;
    }
}
