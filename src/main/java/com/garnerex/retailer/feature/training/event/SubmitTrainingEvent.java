/*
 * Carries a SubmitTrainingResponse to FragmentTrainingQuestions' onSubmitTrainingSuccess, which
 * calls getCode on it directly, so the response must not be null.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.SubmitTrainingResponse;

public class SubmitTrainingEvent {

    private SubmitTrainingResponse response;

    public  SubmitTrainingEvent(SubmitTrainingResponse submitTrainingResponse)
    {
        response = submitTrainingResponse;
    }

    public SubmitTrainingResponse getResponse() {
        return response;
    }

    public void setResponse(SubmitTrainingResponse response) {
        this.response = response;
    }
}
