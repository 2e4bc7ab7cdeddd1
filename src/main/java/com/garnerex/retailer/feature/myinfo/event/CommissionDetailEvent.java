/*
 * Wraps one CommissionDetailResponse; the constructor keeps the passed reference without copying
 * or checking it, so a null response reaches whoever reads the event.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.CommissionDetailResponse;

public class CommissionDetailEvent {
    private CommissionDetailResponse response;

    public CommissionDetailEvent(CommissionDetailResponse commissionDetailRespose){
        this.response = commissionDetailRespose;
    }

    public CommissionDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CommissionDetailResponse response) {
        this.response = response;
    }
}
