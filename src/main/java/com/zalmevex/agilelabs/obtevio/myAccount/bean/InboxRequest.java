/*
 * Carries the filter and paging values for an inbox query as plain mutable fields with getters and
 * setters. The filters cover agent, store, number, product, tag, status list and a date range. It
 * holds no logic. Callers fill in only the filters they need, and unset reference fields stay
 * null.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import java.util.List;

public class InboxRequest {

    private String agentId;
    private String cafNumber;
    /**
     * Boxed Long, so an unset start of the date range is null rather than 0. This lets a missing
     * bound be told apart from an epoch value.
     */
    private Long   fromDate;
    private String inboxType;
    private String lapuNumber;
    private String msisdn;
    /**
     * The paging fields are primitive ints, so they default to 0 when never set. A caller wanting
     * a non-zero page or size must set them explicitly.
     */
    private int    pageNumber;
    private int    pageSize;
    private String productType;
    /**
     * Holds several status values at once, unlike the single-valued filters around it.
     */
    private List<String> status;
    private String storeId;
    private String tagName;
    private String tagValue;
    /**
     * Like fromDate, this stays null until set. Nothing here checks that it is not before
     * fromDate.
     */
    private Long   toDate;

    public String getAgentId() {
        return agentId;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public Long getFromDate() {
        return fromDate;
    }

    public String getInboxType() {
        return inboxType;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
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

    public String getTagName() {
        return tagName;
    }

    public String getTagValue() {
        return tagValue;
    }

    public Long getToDate() {
        return toDate;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public void setInboxType(String inboxType) {
        this.inboxType = inboxType;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * request.
     */
    public void setStatus(List<String> status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public void setToDate(Long toDate) {
        this.toDate = toDate;
    }
}
