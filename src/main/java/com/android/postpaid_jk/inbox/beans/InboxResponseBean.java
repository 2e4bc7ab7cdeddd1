/*
 * Response wrapper extending BaseESLResponse whose success payload is one InboxBean page of inbox
 * records.
 */
package com.android.postpaid_jk.inbox.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class InboxResponseBean extends BaseESLResponse {
    InboxBean successResponse;

    public InboxBean getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(InboxBean successResponse) {
        this.successResponse = successResponse;
    }
}
