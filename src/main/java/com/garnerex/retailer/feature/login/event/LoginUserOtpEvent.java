/*
 * Carries a LoginUserResponse in an OTP-named event; the constructor stores it and setResponse can
 * replace it afterwards.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.LoginUserResponse;

public class LoginUserOtpEvent {

    private LoginUserResponse response;

    public LoginUserOtpEvent(LoginUserResponse response) {
        this.response = response;
    }

    public LoginUserResponse getResponse() {
        return response;
    }

    public void setResponse(LoginUserResponse response) {
        this.response = response;
    }
}
