package com.zalmevex.agilelabs.obtevio.login;

import com.zalmevex.agilelabs.obtevio.login.response.RetailerWrongRechargeResponse;

/**
 * Bus event carrying the reply to a wrong-recharge report to the transaction status screen.
 */
public class RetailerWrongRechargeEvent {

    private final RetailerWrongRechargeResponse response;

    public RetailerWrongRechargeEvent(RetailerWrongRechargeResponse response) {
        this.response = response;
    }

    public RetailerWrongRechargeResponse getResponse() {
        return response;
    }
}
