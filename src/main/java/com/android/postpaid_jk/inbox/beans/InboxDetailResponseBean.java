/*
 * Response wrapper extending BaseESLResponse whose success payload is a list of InboxDetailBean
 * records.
 */
package com.android.postpaid_jk.inbox.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.ArrayList;

public class InboxDetailResponseBean extends BaseESLResponse {
    ArrayList<InboxDetailBean> successResponse;

    public ArrayList<InboxDetailBean> getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(ArrayList<InboxDetailBean> successResponse) {
        this.successResponse = successResponse;
    }
}
