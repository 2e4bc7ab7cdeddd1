/*
 * Holds one loan transaction as Gson reads it: collector, sender and receiver msisdn values, a
 * creation time, two amounts, a status string and a transaction id, each behind plain accessors.
 * Unlike Content it is not Serializable, so it cannot go through Java serialization as it stands.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanTransactions {

    @SerializedName("collectorMsisdn")
    @Expose
    private String collectorMsisdn;
    @SerializedName("senderMsisdn")
    @Expose
    private String senderMsisdn;
    @SerializedName("receiverMsisdn")
    @Expose
    private String receiverMsisdn;
    /**
     * Primitive long, so a reply without createdOn reads as 0, not null.
     */
    @SerializedName("createdOn")
    @Expose
    private long createdOn;
    /**
     * totalAmount is text while collectableAmount is an int. Gson reads a JSON number into the
     * String as its digits, but collectableAmount must arrive whole, since a value such as 12.5
     * makes Gson throw JsonSyntaxException.
     */
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("collectableAmount")
    @Expose
    private int collectableAmount;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Has no annotation, so Gson maps it by field name, and only when Expose-only exclusion is
     * off.
     */
    private String transactionId;

    public int getCollectableAmount() {
        return collectableAmount;
    }

    public String getCollectorMsisdn() {
        return collectorMsisdn;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    public String getSenderMsisdn() {
        return senderMsisdn;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCollectableAmount(int collectableAmount) {
        this.collectableAmount = collectableAmount;
    }

    public void setCollectorMsisdn(String collectorMsisdn) {
        this.collectorMsisdn = collectorMsisdn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setReceiverMsisdn(String receiverMsisdn) {
        this.receiverMsisdn = receiverMsisdn;
    }

    public void setSenderMsisdn(String senderMsisdn) {
        this.senderMsisdn = senderMsisdn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
