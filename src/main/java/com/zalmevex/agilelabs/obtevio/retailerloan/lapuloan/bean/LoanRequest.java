/*
 * Gson request bean whose constructor fixes the retailer number and the fromDate to toDate range,
 * while transactionId can only be added afterwards through its setter.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanRequest {

    @SerializedName("retailerMobileNumber")
    @Expose
    private String retailerMobileNumber;
    /**
     * Primitive long, so both bounds are always written, as 0 if never set; nothing here checks
     * that fromDate comes before toDate.
     */
    @SerializedName("fromDate")
    @Expose
    private long fromDate;
    @SerializedName("toDate")
    @Expose
    private long toDate;
    /**
     * The constructor does not set this field, so it stays null until setTransactionId runs.
     * Gson's default output drops null fields, so the key is absent unless serializeNulls is
     * enabled.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    public LoanRequest(String retailerMobileNumber, long fromDate, long toDate) {
        this.retailerMobileNumber = retailerMobileNumber;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public long getFromDate() {
        return fromDate;
    }

    public String getRetailerMobileNumber() {
        return retailerMobileNumber;
    }

    public long getToDate() {
        return toDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public void setRetailerMobileNumber(String retailerMobileNumber) {
        this.retailerMobileNumber = retailerMobileNumber;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
