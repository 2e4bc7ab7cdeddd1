/*
 * Extends BaseESLResponse with two ResponseTariffDetails slots, result and successResponse, which
 * are independent: setting one leaves the other untouched, so a caller has to check whichever
 * field was actually filled.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ResponseTariffPlanBean extends BaseESLResponse {

    ResponseTariffDetails result;
    ResponseTariffDetails successResponse;

    public ResponseTariffDetails getResult() {
        return result;
    }

    public ResponseTariffDetails getSuccessResponse() {
        return successResponse;
    }

    public void setResult(ResponseTariffDetails result) {
        this.result = result;
    }

    public void setSuccessResponse(ResponseTariffDetails successResponse) {
        this.successResponse = successResponse;
    }
}
