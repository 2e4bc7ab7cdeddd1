/*
 * Carries one ChangePasswordResponse as a single event object. The constructor sets it, and
 * setResponse can swap it later with no null check.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.ChangePasswordResponse;

public class ChangePasswordEvent {

    private ChangePasswordResponse response;

    public ChangePasswordEvent(ChangePasswordResponse response) {
        this.response = response;
    }

    public ChangePasswordResponse getResponse() {
        return response;
    }

    public void setResponse(ChangePasswordResponse response) {
        this.response = response;
    }
}
