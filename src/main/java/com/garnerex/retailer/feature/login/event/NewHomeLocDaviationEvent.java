/*
 * Holds a DeviationResponse exactly as LocDaviationEvent does, so only this separate class lets a
 * receiver tell the two cases apart.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.DeviationResponse;

public class NewHomeLocDaviationEvent {

    private DeviationResponse response;

    public NewHomeLocDaviationEvent(DeviationResponse response) {
        this.response = response;
    }

    public DeviationResponse getResponse() {
        return response;
    }

    public void setResponse(DeviationResponse response) {
        this.response = response;
    }
}
