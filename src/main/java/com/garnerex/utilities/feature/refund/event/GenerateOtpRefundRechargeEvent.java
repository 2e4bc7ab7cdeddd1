/*
 * Wraps one GenerateOTPResponse in a replaceable holder whose own class marks it, so code handling
 * it can tell this OTP result apart from other response holders.
 */
package com.garnerex.utilities.feature.refund.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public class GenerateOtpRefundRechargeEvent {
    private GenerateOTPResponse response;

    public GenerateOtpRefundRechargeEvent(GenerateOTPResponse response) {
        this.response = response;
    }

    public GenerateOTPResponse getResponse() {
        return response;
    }

    public void setResponse(GenerateOTPResponse response) {
        this.response = response;
    }
}
