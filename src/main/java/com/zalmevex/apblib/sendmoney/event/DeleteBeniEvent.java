package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.DeleteBeniResponse;

/**
 * Carries a DeleteBeniResponse to the subscribers on the bus.
 */
public class DeleteBeniEvent {
    private final DeleteBeniResponse response;

    public DeleteBeniEvent(DeleteBeniResponse response) {
        this.response = response;
    }

    public DeleteBeniResponse getResponse() {
        return response;
    }
}
