/*
 * Wraps a SubmitAnswerResponse so it can be posted as an event-bus message; the setter lets the
 * payload be replaced after construction.
 */
package com.garnerex.retailer.feature.training.event;

import com.garnerex.retailer.feature.training.response.SubmitAnswerResponse;

public class SubmitAnswerEvent {

    private SubmitAnswerResponse response;

    public SubmitAnswerEvent(SubmitAnswerResponse SubmitAnswerResponse)
    {
        response = SubmitAnswerResponse;
    }

    public SubmitAnswerResponse getResponse() {
        return response;
    }

    public void setResponse(SubmitAnswerResponse response) {
        this.response = response;
    }

}
