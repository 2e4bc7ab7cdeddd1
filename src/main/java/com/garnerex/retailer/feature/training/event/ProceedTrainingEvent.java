/*
 * Carries a ProceedTrainingResponse as an event-bus payload; the constructor stores it as given,
 * and the setter can replace it after the event is built.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.ProceedTrainingResponse;

public class ProceedTrainingEvent {

    private ProceedTrainingResponse response;

    public ProceedTrainingEvent(ProceedTrainingResponse proceedTrainingResponse)
    {
        response = proceedTrainingResponse;
    }

    public ProceedTrainingResponse getResponse() {
        return response;
    }

    public void setResponse(ProceedTrainingResponse response) {
        this.response = response;
    }

}
