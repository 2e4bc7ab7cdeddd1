/*
 * Wraps a FetchTrainingFlagResponse as an event-bus payload, stored in mResponse; the setter can
 * replace it after the event is built.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.FetchTrainingFlagResponse;

public class TrainingUrlEvent {


    private FetchTrainingFlagResponse mResponse;

    public TrainingUrlEvent(FetchTrainingFlagResponse response){
        mResponse = response;
    }

    public FetchTrainingFlagResponse getResponse() {
        return mResponse;
    }

    public void setResponse(FetchTrainingFlagResponse response) {
        this.mResponse = response;
    }

}
