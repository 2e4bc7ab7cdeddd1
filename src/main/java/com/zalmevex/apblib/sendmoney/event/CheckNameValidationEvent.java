/*
 * Wraps one name-validation reply so a bus subscriber can receive it by this event's type; the
 * final field means the reply cannot be swapped after posting.
 */
package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.CheckNameValidationResponse;

/**
 * Carries a CheckNameValidationResponse to the subscribers on the bus.
 */
public class CheckNameValidationEvent {
    private final CheckNameValidationResponse response;

    public CheckNameValidationEvent(CheckNameValidationResponse response) {
        this.response = response;
    }

    public CheckNameValidationResponse getResponse() {
        return response;
    }
}
