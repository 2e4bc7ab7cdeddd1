/*
 * Gson request bean whose constructor sets all four fields: the msisdn, the pendingOnly flag, and
 * the supportAutoApproval and requestor strings.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanStatusRequest {

    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    /**
     * Primitive boolean, so it is always written as true or false and is never omitted from the
     * JSON.
     */
    @SerializedName("pendingOnly")
    @Expose
    private boolean pendingOnly;
    /**
     * Unlike the two fields above, these carry no annotations. Gson uses the field names as keys,
     * and a Gson built with excludeFieldsWithoutExposeAnnotation leaves them out of the request.
     */
    private String supportAutoApproval;
    private String requestor;

    public LoanStatusRequest(String msisdn, boolean pendingOnly, String supportAutoApproval, String requestor) {
        this.msisdn = msisdn;
        this.pendingOnly = pendingOnly;
        this.supportAutoApproval = supportAutoApproval;
        this.requestor = requestor;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getSupportAutoApproval() {
        return supportAutoApproval;
    }

    public boolean isPendingOnly() {
        return pendingOnly;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPendingOnly(boolean pendingOnly) {
        this.pendingOnly = pendingOnly;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setSupportAutoApproval(String supportAutoApproval) {
        this.supportAutoApproval = supportAutoApproval;
    }
}
