/*
 * Wraps a RepushResponseBean in two independent package-visible slots, result and successResponse,
 * on top of BaseESLResponse; either may be null, and neither setter touches the other field.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class RespushButterflyResponseBean extends BaseESLResponse {
    RepushResponseBean  result;
    RepushResponseBean successResponse;

    public RepushResponseBean getResult() {
        return result;
    }

    public RepushResponseBean getSuccessResponse() {
        return successResponse;
    }

    public void setResult(RepushResponseBean result) {
        this.result = result;
    }

    public void setSuccessResponse(RepushResponseBean successResponse) {
        this.successResponse = successResponse;
    }
}
