/*
 * Holds four String inputs for a request: hlrNo, salesChannelId, searchPattern and storeId. Each
 * is read and written through a plain getter and setter with no validation, so any of them may be
 * null or empty when sent.
 */
package com.android.postpaid_jk.beans;

public class FetchCYNRequestBean {

    private String hlrNo;
    private String salesChannelId;
    private String searchPattern;
    private String storeId;

    public String getHlrNo() {
        return hlrNo;
    }

    public String getSalesChannelId() {
        return salesChannelId;
    }

    public String getSearchPattern() {
        return searchPattern;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setHlrNo(String hlrNo) {
        this.hlrNo = hlrNo;
    }

    public void setSalesChannelId(String salesChannelId) {
        this.salesChannelId = salesChannelId;
    }

    public void setSearchPattern(String searchPattern) {
        this.searchPattern = searchPattern;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
