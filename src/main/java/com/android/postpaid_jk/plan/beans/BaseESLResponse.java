/*
 * Extends PlanBaseResponseBean with an HTTP status code and an optional error part; the plan
 * response classes in this package inherit both.
 */
package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.PlanBaseResponseBean;

public class BaseESLResponse extends PlanBaseResponseBean {

    /**
     * Package-private, like errorResponse, so same-package subclasses can read it directly; it
     * stays 0 until set.
     */
    int httpStatusCode;
    BaseESLErrorResponse errorResponse;

    public BaseESLErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setErrorResponse(BaseESLErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
