/*
 * Carries a PostUpgradeConsentResponse on the event bus. PostUpgradeConsentTask posts one of these
 * from both its success and error callbacks.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.PostUpgradeConsentResponse;

public class PostUpgradeConsentEvent {
    private PostUpgradeConsentResponse response;

    public PostUpgradeConsentEvent(PostUpgradeConsentResponse response) {
        this.response = response;
    }

    public PostUpgradeConsentResponse getResponse() {
        return response;
    }

    public void setResponse(PostUpgradeConsentResponse response) {
        this.response = response;
    }
}
