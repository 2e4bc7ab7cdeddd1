/*
 * Bill plan response holder that inherits the HTTP status and error part from BaseESLResponse and
 * adds a list of MyPlanBean items plus a BillPlanResponseResult.
 */
package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.BillPlanResponseResult;
import com.android.postpaid_jk.beans.MyPlanBean;

import java.util.List;

public class MyplanResponse extends BaseESLResponse{
    /**
     * Package-private, unlike result; both stay null until their setters are called.
     */
    List<MyPlanBean> successResponse;
    private BillPlanResponseResult result;

    public BillPlanResponseResult getResult() {
        return result;
    }

    public List<MyPlanBean> getSuccessResponse() {
        return successResponse;
    }

    public void setResult(BillPlanResponseResult result) {
        this.result = result;
    }

    public void setSuccessResponse(List<MyPlanBean> successResponse) {
        this.successResponse = successResponse;
    }
}
