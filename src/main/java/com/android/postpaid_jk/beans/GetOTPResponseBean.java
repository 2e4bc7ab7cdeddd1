/*
 * Extends BaseESLResponse with two OTPResponseBean slots, result and successResponse, which are
 * set independently, so either or both may be null.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class GetOTPResponseBean extends BaseESLResponse {

    /**
     * Package-private, so classes in this package can assign these fields without the setters.
     */
    OTPResponseBean result;
    OTPResponseBean successResponse;

    public OTPResponseBean getResult() {
        return result;
    }

    public OTPResponseBean getSuccessResponse() {
        return successResponse;
    }

    public void setResult(OTPResponseBean result) {
        this.result = result;
    }

    public void setSuccessResponse(OTPResponseBean successResponse) {
        this.successResponse = successResponse;
    }
}
