/*
 * Carries a SkipTrainingResponse as an event-bus payload; the constructor stores it as given, and
 * the setter can replace it later.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.SkipTrainingResponse;

public class SkipTrainingEvent {

    private SkipTrainingResponse response;

    public SkipTrainingEvent(SkipTrainingResponse skipTrainingResponse)
    {
        response = skipTrainingResponse;
    }

    public SkipTrainingResponse getResponse() {
        return response;
    }

    public void setResponse(SkipTrainingResponse response) {
        this.response = response;
    }
}
