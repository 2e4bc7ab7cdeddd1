/*
 * Carries a GetUpgradeConsentResponse on the event bus. GetUpgradeConsentTask posts one from both
 * its success and error callbacks.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.GetUpgradeConsentResponse;

public class UpgradeConsentEvent {
    private GetUpgradeConsentResponse response;

    public UpgradeConsentEvent(GetUpgradeConsentResponse response) {
        this.response = response;
    }

    public GetUpgradeConsentResponse getResponse() {
        return response;
    }

    public void setResponse(GetUpgradeConsentResponse response) {
        this.response = response;
    }
}
