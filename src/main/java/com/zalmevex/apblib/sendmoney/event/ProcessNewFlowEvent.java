package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.ProcessNewFlowResponse;

/**
 * Carries a ProcessNewFlowResponse to the subscribers on the bus.
 */
public class ProcessNewFlowEvent {
    private final ProcessNewFlowResponse response;

    public ProcessNewFlowEvent(ProcessNewFlowResponse response) {
        this.response = response;
    }

    public ProcessNewFlowResponse getResponse() {
        return response;
    }
}
