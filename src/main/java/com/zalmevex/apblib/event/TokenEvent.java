/*
 * Holds a single TokenResponse; the constructor sets it, setResponse overwrites it, and
 * getResponse returns the latest reference.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TokenResponse;

public class TokenEvent {
    private TokenResponse response;

    public TokenEvent(TokenResponse response) {
        this.response = response;
    }

    public TokenResponse getResponse() {
        return response;
    }

    public void setResponse(TokenResponse response) {
        this.response = response;
    }
}
