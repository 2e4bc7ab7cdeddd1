/*
 * Extends BaseESLResponse with one successResponse field holding a ResponseCombinedJourney, which
 * stays null until setSuccessResponse is called.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ResponseCombinedJourneyBean extends BaseESLResponse {
    ResponseCombinedJourney successResponse;

    public ResponseCombinedJourney getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(ResponseCombinedJourney successResponse) {
        this.successResponse = successResponse;
    }
}
