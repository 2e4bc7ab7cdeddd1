/*
 * Wraps one BiometricResponse as a single event object; setResponse can replace the response
 * later.
 */
package com.garnerex.retailer.feature.login.event;

public class BiometricEvent {

    private BiometricResponse response;

    public BiometricEvent(BiometricResponse response) {
        this.response = response;
    }

    public BiometricResponse getResponse() {
        return response;
    }

    public void setResponse(BiometricResponse response) {
        this.response = response;
    }
}
