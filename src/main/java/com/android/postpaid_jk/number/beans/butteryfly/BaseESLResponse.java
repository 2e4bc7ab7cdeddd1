/*
 * Base response shape pairing an HTTP status code with an error body. The status is a primitive
 * int, so an unset value reads as 0 rather than null.
 */
package com.android.postpaid_jk.number.beans.butteryfly;

import com.android.postpaid_jk.plan.beans.BaseESLErrorResponse;

public class BaseESLResponse {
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
