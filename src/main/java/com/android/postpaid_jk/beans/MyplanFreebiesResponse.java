/*
 * Freebies response that adds two payloads to BaseESLResponse: a FreebiesResponseResult and a list
 * of MyPlanFreebieBean items under successResponse. Callers pick whichever one the response
 * populated.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.List;

public class MyplanFreebiesResponse extends BaseESLResponse {
    private FreebiesResponseResult result;
    /**
     * Package-private, unlike result, so same-package classes can reach it without the accessors.
     */
    List<MyPlanFreebieBean> successResponse;

    public FreebiesResponseResult getResult() {
        return result;
    }

    public List<MyPlanFreebieBean> getSuccessResponse() {
        return successResponse;
    }

    public void setResult(FreebiesResponseResult result) {
        this.result = result;
    }

    public void setSuccessResponse(List<MyPlanFreebieBean> successResponse) {
        this.successResponse = successResponse;
    }
}
