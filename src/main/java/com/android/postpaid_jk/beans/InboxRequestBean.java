/*
 * Holds the filters for an inbox request: agent, store, CAF number, MSISDN, product and inbox
 * type, a date range, a list of statuses and paging values. Each field is read and written through
 * a plain accessor with no validation.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class InboxRequestBean {

    private String agentId;
    private String cafNumber;
    /**
     * fromDate and toDate are free Strings; nothing here checks their format or that fromDate
     * comes before toDate.
     */
    private String fromDate;
    private String inboxType;
    private String msisdn;
    /**
     * Paging values are Strings, not numbers, so nothing here checks that they are positive or
     * even numeric.
     */
    private String pageNumber;
    private String pageSize;
    private String productType;
    /**
     * Stored and returned as the same List reference; null, empty and duplicate entries pass
     * through unchanged.
     */
    private List<String> status;
    private String storeId;
    private String toDate;

    public String getAgentId() {
        return agentId;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getInboxType() {
        return inboxType;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getProductType() {
        return productType;
    }

    public List<String> getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getToDate() {
        return toDate;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setInboxType(String inboxType) {
        this.inboxType = inboxType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
