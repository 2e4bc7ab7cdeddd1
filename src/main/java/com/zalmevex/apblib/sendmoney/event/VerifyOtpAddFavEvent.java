package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.VerifyOtpAddFavResponse;

/**
 * Carries a VerifyOtpAddFavResponse to the subscribers on the bus.
 */
public class VerifyOtpAddFavEvent {
    private final VerifyOtpAddFavResponse response;

    public VerifyOtpAddFavEvent(VerifyOtpAddFavResponse response) {
        this.response = response;
    }

    public VerifyOtpAddFavResponse getResponse() {
        return response;
    }
}
