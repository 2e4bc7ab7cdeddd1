package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;

/**
 * Carries a SendOTPIntraResponse to the subscribers on the bus.
 */
public class SendOTPIntraEvent {
    private final SendOTPIntraResponse response;

    public SendOTPIntraEvent(SendOTPIntraResponse response) {
        this.response = response;
    }

    public SendOTPIntraResponse getResponse() {
        return response;
    }
}
