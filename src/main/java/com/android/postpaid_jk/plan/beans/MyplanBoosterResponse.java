/*
 * Booster response holder that inherits the HTTP status and error part from BaseESLResponse and
 * adds a list of MyPlanBoosterBean items plus a BoostersResponseResult.
 */
package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.BoostersResponseResult;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;

import java.util.List;

public class MyplanBoosterResponse extends  BaseESLResponse {
    /**
     * Package-private, unlike result; both stay null until their setters are called.
     */
    List<MyPlanBoosterBean> successResponse;
    private BoostersResponseResult result;

    public BoostersResponseResult getResult() {
        return result;
    }

    public List<MyPlanBoosterBean> getSuccessResponse() {
        return successResponse;
    }

    public void setResult(BoostersResponseResult result) {
        this.result = result;
    }

    public void setSuccessResponse(List<MyPlanBoosterBean> successResponse) {
        this.successResponse = successResponse;
    }
}
