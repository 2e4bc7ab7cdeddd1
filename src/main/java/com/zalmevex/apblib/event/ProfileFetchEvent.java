/*
 * Carries a single ProfileResponse; the constructor stores it, getResponse returns that reference,
 * and setResponse may replace it at any later point.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.ProfileResponse;

public class ProfileFetchEvent {
    private ProfileResponse response;

    public ProfileFetchEvent(ProfileResponse response) {
        this.response = response;
    }

    public ProfileResponse getResponse() {
        return response;
    }

    public void setResponse(ProfileResponse response) {
        this.response = response;
    }
}
