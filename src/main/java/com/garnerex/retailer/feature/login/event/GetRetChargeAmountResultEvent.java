/*
 * Carries a GetRetchargeAmountResultResponse. The event name spells RetCharge while the response
 * type spells Retcharge, so searches need both forms.
 */
package com.garnerex.retailer.feature.login.event;

import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;

public class GetRetChargeAmountResultEvent {

    private GetRetchargeAmountResultResponse response;

    public GetRetChargeAmountResultEvent(GetRetchargeAmountResultResponse response) {
        this.response = response;
    }

    public GetRetchargeAmountResultResponse getResponse() {
        return response;
    }

    public void setResponse(GetRetchargeAmountResultResponse response) {
        this.response = response;
    }
}
