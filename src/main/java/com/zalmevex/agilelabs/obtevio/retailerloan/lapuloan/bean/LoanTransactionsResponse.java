/*
 * Envelope that Gson fills from a loan transactions reply: a Status, an HTTP status and the list
 * of LoanTransactions.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.zalmevex.agilelabs.obtevio.data.bean.base.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanTransactionsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Declared as String here, unlike the Integer in AutofillStatusResponse, so Gson turns a
     * numeric httpStatus such as 200 into the text "200".
     */
    @SerializedName("httpStatus")
    @Expose
    private String httpStatus;
    /**
     * Null rather than empty when the reply has no responseObject, so callers must check it before
     * iterating.
     */
    @SerializedName("responseObject")
    @Expose
    private List<LoanTransactions> responseObject = null;

    public String getHttpStatus() {
        return httpStatus;
    }

    public List<LoanTransactions> getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setResponseObject(List<LoanTransactions> responseObject) {
        this.responseObject = responseObject;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
