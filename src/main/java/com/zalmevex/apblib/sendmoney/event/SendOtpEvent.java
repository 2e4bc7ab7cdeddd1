package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;

/**
 * Carries a SendOtpResponse to the subscribers on the bus.
 */
public class SendOtpEvent {
    private final SendOtpResponse response;

    public SendOtpEvent(SendOtpResponse response) {
        this.response = response;
    }

    public SendOtpResponse getResponse() {
        return response;
    }
}
