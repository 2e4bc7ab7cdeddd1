/*
 * Response holder for a number reservation that adds to the plan package's BaseESLResponse two
 * slots of the same nested type, result and successResponse, each carrying only a view id.
 */
package com.android.postpaid_jk.number.beans.butteryfly;

public class ReserverNumberResponseBean extends com.android.postpaid_jk.plan.beans.BaseESLResponse {
    private ReserveNumberResponse result, successResponse;

    public ReserveNumberResponse getResult() {
        return result;
    }

    public ReserveNumberResponse getSuccessResponse() {
        return successResponse;
    }

    public void setResult(ReserveNumberResponse result) {
        this.result = result;
    }

    public void setSuccessResponse(ReserveNumberResponse successResponse) {
        this.successResponse = successResponse;
    }

    /**
     * This is an inner, non-static class, so Java code can only create one tied to an outer bean
     * instance, for example outer.new ReserveNumberResponse().
     */
    public class ReserveNumberResponse {
        private String viewId;

        public String getViewId() {
            return viewId;
        }

        public void setViewId(String viewId) {
            this.viewId = viewId;
        }
    }
}
