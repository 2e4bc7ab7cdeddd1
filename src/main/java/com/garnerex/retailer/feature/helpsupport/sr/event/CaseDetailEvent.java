/*
 * Carries a CaseDetailResponse to FragmentCaseDetail.onCaseDetailsFetched, which subscribes to
 * this type and reads the result through getResponse.
 */
package com.garnerex.retailer.feature.helpsupport.sr.event;

import com.garnerex.retailer.feature.helpsupport.sr.response.CaseDetailResponse;

public class CaseDetailEvent {
    private CaseDetailResponse response;

    public CaseDetailEvent(CaseDetailResponse response) {
        this.response = response;
    }

    public CaseDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CaseDetailResponse response) {
        this.response = response;
    }
}
