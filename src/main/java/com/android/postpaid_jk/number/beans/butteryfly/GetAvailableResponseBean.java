/*
 * Response holder for an available-numbers lookup that adds two payload slots to the plan
 * package's BaseESLResponse: an NMSSearchResult result and a NumberBean list as successResponse.
 * Each slot is set and read on its own, so callers must check which one is filled.
 */
package com.android.postpaid_jk.number.beans.butteryfly;

import com.android.postpaid_jk.beans.NMSSearchResult;
import com.android.postpaid_jk.number.beans.NumberBean;

import java.util.List;

public class GetAvailableResponseBean extends com.android.postpaid_jk.plan.beans.BaseESLResponse {

    private NMSSearchResult result;

    List<NumberBean> successResponse;

    public NMSSearchResult getResult() {
        return result;
    }

    public List<NumberBean> getSuccessResponse() {
        return successResponse;
    }

    public void setResult(NMSSearchResult result) {
        this.result = result;
    }

    public void setSuccessResponse(List<NumberBean> successResponse) {
        this.successResponse = successResponse;
    }
}
