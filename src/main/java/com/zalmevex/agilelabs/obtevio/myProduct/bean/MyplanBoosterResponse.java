/*
 * Adds a successResponse list of boosters to the status code and error body inherited from
 * BaseESLResponse. The list stays null until set.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

import java.util.List;

public class MyplanBoosterResponse extends BaseESLResponse {
    List<MyPlanBoosterBean> successResponse;

    public List<MyPlanBoosterBean> getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(List<MyPlanBoosterBean> successResponse) {
        this.successResponse = successResponse;
    }


}
