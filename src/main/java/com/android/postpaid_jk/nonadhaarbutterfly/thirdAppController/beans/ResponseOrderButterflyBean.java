/*
 * Extends BaseESLResponse with an OrderBean payload named successResponse. The field has package
 * access, so code in this package can read it directly as well as through the getter.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ResponseOrderButterflyBean extends BaseESLResponse {
    OrderBean successResponse;

    public OrderBean getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(OrderBean successResponse) {
        this.successResponse = successResponse;
    }
}
