/*
 * Plain request holder for a number search. Callers set the free, vanity, pre-booking,
 * search-criteria and store values through setters and read them back through getters. No values
 * are checked or defaulted, so unset strings stay null.
 */
package com.android.postpaid_jk.number.beans;

public class GetNumbersRequestBean {
    private String isFree;

    private String isVanity;

    /**
     * Unlike the other flags, this one is a primitive, so an unset value reads as false rather
     * than null. Its setter is named setPreBook, not setIsPreBook.
     */
    private boolean isPreBook;

    private String searchCriteriaType;

    private String searchCriteriaValue;

    private String storeId;

    public String getIsFree() {
        return isFree;
    }

    public String getIsVanity() {
        return isVanity;
    }

    public String getSearchCriteriaType() {
        return searchCriteriaType;
    }

    public String getSearchCriteriaValue() {
        return searchCriteriaValue;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isPreBook() {
        return isPreBook;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setIsVanity(String isVanity) {
        this.isVanity = isVanity;
    }

    public void setPreBook(boolean preBook) {
        isPreBook = preBook;
    }

    public void setSearchCriteriaType(String searchCriteriaType) {
        this.searchCriteriaType = searchCriteriaType;
    }

    public void setSearchCriteriaValue(String searchCriteriaValue) {
        this.searchCriteriaValue = searchCriteriaValue;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
