/*
 * Extends BaseESLResponse with two OperatorBean slots, result and successResponse, which are set
 * separately, so either may be null.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class GetOpertorResponseBean extends BaseESLResponse {

    /**
     * No private modifier, so same-package classes can assign these fields directly.
     */
    OperatorBean result;
    OperatorBean successResponse;

    public OperatorBean getResult() {
        return result;
    }

    public OperatorBean getSuccessResponse() {
        return successResponse;
    }

    public void setResult(OperatorBean result) {
        this.result = result;
    }

    public void setSuccessResponse(OperatorBean successResponse) {
        this.successResponse = successResponse;
    }
}
