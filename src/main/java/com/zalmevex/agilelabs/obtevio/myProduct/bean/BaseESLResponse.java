/*
 * Extends BaseResponseVO with an HTTP status code and an optional error body. httpStatusCode reads
 * 0 and errorResponse reads null until their setters run.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class BaseESLResponse extends BaseResponseVO {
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
