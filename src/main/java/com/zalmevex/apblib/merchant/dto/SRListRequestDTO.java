/*
 * Carries paging, sorting and filtering options for a service-request list query, serialized by
 * Gson under capitalized keys such as "OrderBy" and "WhereClause". Every option is a String, and
 * the class neither builds nor checks their contents.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class SRListRequestDTO {

    @SerializedName("OrderBy")
    private String orderBy;

    /**
     * Counts are held as text too, so setting "10" sends the JSON string "10", not the number 10.
     * startIndex follows the same rule.
     */
    @SerializedName("RecordsPerReq")
    private String recordsPerReq;

    @SerializedName("SelectArray")
    private String selectArray;

    @SerializedName("StartIndex")
    private String startIndex;

    @SerializedName("WhereClause")
    private String whereClause;

    public String getOrderBy() {
        return orderBy;
    }

    public String getRecordsPerReq() {
        return recordsPerReq;
    }

    public String getSelectArray() {
        return selectArray;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public String getWhereClause() {
        return whereClause;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setRecordsPerReq(String recordsPerReq) {
        this.recordsPerReq = recordsPerReq;
    }

    public void setSelectArray(String selectArray) {
        this.selectArray = selectArray;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }
}
