/*
 * Wraps one UseCaseConfigResponse and has no other state: the constructor stores it, getResponse
 * returns it and setResponse replaces it.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.UseCaseConfigResponse;

public class UseCaseConfigEvent {

    private UseCaseConfigResponse response;

    public UseCaseConfigEvent(UseCaseConfigResponse response) {
        this.response = response;
    }

    public UseCaseConfigResponse getResponse() {
        return response;
    }

    public void setResponse(UseCaseConfigResponse response) {
        this.response = response;
    }
}
