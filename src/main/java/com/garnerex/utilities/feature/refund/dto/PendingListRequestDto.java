/*
 * Holds the filters for asking the server for a list of pending transactions: customer, date
 * range, record bounds, recharge type, status and type. Callers fill it through the setters, and
 * Gson writes each field under the key named in its annotation. Every value is kept as a String,
 * with no parsing or checking here.
 */
package com.garnerex.utilities.feature.refund.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Extends GenericRequestDTO, so whatever that base class carries is sent along with these filters.
 */
public class PendingListRequestDto extends GenericRequestDTO {

    /**
     * With Gson's default settings a field left null is left out of the JSON, so unset filters are
     * simply absent from the request.
     */
    @SerializedName(value = "customerId")
    private String customerId;
    @SerializedName(value = "endDate")
    private String endDate;
    /**
     * maxRecord and maxRecords are separate fields under separate keys, and setting one leaves the
     * other untouched; the same holds for minRecord and minRecords.
     */
    @SerializedName(value = "maxRecord")
    private String maxRecord;
    @SerializedName(value = "maxRecords")
    private String maxRecords;
    @SerializedName(value = "minRecord")
    private String minRecord;
    @SerializedName(value = "minRecords")
    private String minRecords;
    @SerializedName(value = "rechargeType")
    private String rechargeType;
    @SerializedName(value = "startDate")
    private String startDate;
    @SerializedName(value = "txnStatus")
    private String txnStatus;
    @SerializedName(value = "txnType")
    private String txnType;

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMaxRecord() {
        return maxRecord;
    }

    public String getMaxRecords() {
        return maxRecords;
    }

    public String getMinRecord() {
        return minRecord;
    }

    public String getMinRecords() {
        return minRecords;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMaxRecord(String maxRecord) {
        this.maxRecord = maxRecord;
    }

    public void setMaxRecords(String maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setMinRecord(String minRecord) {
        this.minRecord = minRecord;
    }

    public void setMinRecords(String minRecords) {
        this.minRecords = minRecords;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
