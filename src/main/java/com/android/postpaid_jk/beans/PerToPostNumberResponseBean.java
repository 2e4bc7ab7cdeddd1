/*
 * Extends BaseESLResponse with two separate GetP2PDetails slots, result and successResponse, each
 * with plain accessors. Nothing here copies one slot into the other, so a reader must use the slot
 * its source actually fills.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class PerToPostNumberResponseBean extends BaseESLResponse {

    /**
     * Package-private, so classes in this package can read or write these fields directly, without
     * the accessors.
     */
    GetP2PDetails result;
    GetP2PDetails successResponse;


    public PerToPostNumberResponseBean() {
    }

    public GetP2PDetails getResult() {
        return result;
    }

    public GetP2PDetails getSuccessResponse() {
        return successResponse;
    }

    public void setResult(GetP2PDetails result) {
        this.result = result;
    }

    public void setSuccessResponse(GetP2PDetails successResponse) {
        this.successResponse = successResponse;
    }
}
