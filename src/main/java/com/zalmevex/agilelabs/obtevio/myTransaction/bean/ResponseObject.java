/*
 * Holds one entry of the FRCCaf list reply as Gson fills it, with one field for each JSON key
 * named in its @SerializedName and a plain getter and setter for each. Amounts, numbers and
 * identifiers arrive as strings. Only the two dates are primitive longs, and the commission is a
 * boxed Float.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseObject {

    @SerializedName("agentNumber")
    @Expose
    private String agentNumber;
    @SerializedName("alternateNo")
    @Expose
    private String alternateNo;
    /**
     * Kept as text, so any parsing or formatting is done by the code that uses it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("blockTxnId")
    @Expose
    private String blockTxnId;
    @SerializedName("cafNo")
    @Expose
    private String cafNo;
    @SerializedName("cafStatus")
    @Expose
    private String cafStatus;
    @SerializedName("circleID")
    @Expose
    private String circleID;
    /**
     * Primitive long, so if the key is missing or null the value stays 0 instead of becoming null.
     */
    @SerializedName("createdDate")
    @Expose
    private long createdDate;
    @SerializedName("custNumber")
    @Expose
    private String custNumber;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lapuStatusCode")
    @Expose
    private String lapuStatusCode;
    @SerializedName("lapuTxnId")
    @Expose
    private String lapuTxnId;
    /**
     * Defaults to 0 in the same way as createdDate when the key is missing.
     */
    @SerializedName("modifiedDate")
    @Expose
    private long modifiedDate;
    @SerializedName("refTxnId")
    @Expose
    private String refTxnId;
    @SerializedName("retNumber")
    @Expose
    private String retNumber;
    /**
     * Filled independently of cafStatus and lapuStatusCode; each field holds its own key's value
     * and none is derived from another.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Float, so unlike the long dates it stays null when the key is missing, and unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("totalCommission")
    @Expose
    private Float totalCommission;
    @SerializedName("type")
    @Expose
    private String type;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getAlternateNo() {
        return alternateNo;
    }

    public void setAlternateNo(String alternateNo) {
        this.alternateNo = alternateNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBlockTxnId() {
        return blockTxnId;
    }

    public void setBlockTxnId(String blockTxnId) {
        this.blockTxnId = blockTxnId;
    }

    public String getCafNo() {
        return cafNo;
    }

    public void setCafNo(String cafNo) {
        this.cafNo = cafNo;
    }

    public String getCafStatus() {
        return cafStatus;
    }

    public void setCafStatus(String cafStatus) {
        this.cafStatus = cafStatus;
    }

    public String getCircleID() {
        return circleID;
    }

    public void setCircleID(String circleID) {
        this.circleID = circleID;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getCustNumber() {
        return custNumber;
    }

    public void setCustNumber(String custNumber) {
        this.custNumber = custNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLapuStatusCode() {
        return lapuStatusCode;
    }

    public void setLapuStatusCode(String lapuStatusCode) {
        this.lapuStatusCode = lapuStatusCode;
    }

    public String getLapuTxnId() {
        return lapuTxnId;
    }

    public void setLapuTxnId(String lapuTxnId) {
        this.lapuTxnId = lapuTxnId;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getRefTxnId() {
        return refTxnId;
    }

    public void setRefTxnId(String refTxnId) {
        this.refTxnId = refTxnId;
    }

    public String getRetNumber() {
        return retNumber;
    }

    public void setRetNumber(String retNumber) {
        this.retNumber = retNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Can return null, as described for totalCommission.
     */
    public Float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(Float totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
