/*
 * Holds one page of inbox results: the list of per-record beans plus the date range and paging
 * values, all kept as strings. It only stores and returns what it is given. No value is parsed or
 * checked here, so callers convert page numbers and dates themselves.
 */
package com.android.postpaid_jk.inbox.beans;

import java.util.List;

public class InboxBean {
    /**
     * The getter and setter pass the list by reference, not a copy.
     */
    private List<InboxPersonalDetailsBean> cafList;
    private String fromDate;
    private String pageNumber;
    private String pageSize;
    private String toDate;
    private String totalNoOfPages;

    public List<InboxPersonalDetailsBean> getCafList() {
        return cafList;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTotalNoOfPages() {
        return totalNoOfPages;
    }

    public void setCafList(List<InboxPersonalDetailsBean> cafList) {
        this.cafList = cafList;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalNoOfPages(String totalNoOfPages) {
        this.totalNoOfPages = totalNoOfPages;
    }
}
