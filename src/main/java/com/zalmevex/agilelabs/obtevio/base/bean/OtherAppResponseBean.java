/*
 * Holds a response in two parts that are created on demand. Result holds recharge-related
 * identifiers and amounts, and Status holds a code and a message. Every value is a plain string
 * with no parsing or checks. Both getters never return null: the first call on an empty slot
 * creates an empty part and stores it, so later calls see that same object.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

public class OtherAppResponseBean {

    private Result result;
    private Status status;

    public Result getResult() {
        // After setResult(null), the next call builds a new empty Result instead of returning
        // null.
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public Status getStatus() {
        if (status == null) {
            status = new Status();
        }
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Result is a non-static inner class, so each instance is tied to an enclosing
     * OtherAppResponseBean, and getResult creates it against this bean. Its fields are
     * package-private, so code in the same package can bypass the setters.
     */
    public class Result {
        String MSISDN;
        String cafNumber;
        String rechargeTxnID;
        String rechargeAmount;
        String chillarTxnID;
        String chillarAmount;
        String loopingTxnID;
        String loopingAmount;

        public String getCafNumber() {
            return cafNumber;
        }

        public String getChillarAmount() {
            return chillarAmount;
        }

        public String getChillarTxnID() {
            return chillarTxnID;
        }

        public String getLoopingAmount() {
            return loopingAmount;
        }

        public String getLoopingTxnID() {
            return loopingTxnID;
        }

        public String getMSISDN() {
            return MSISDN;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRechargeTxnID() {
            return rechargeTxnID;
        }

        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }

        public void setChillarAmount(String chillarAmount) {
            this.chillarAmount = chillarAmount;
        }

        public void setChillarTxnID(String chillarTxnID) {
            this.chillarTxnID = chillarTxnID;
        }

        public void setLoopingAmount(String loopingAmount) {
            this.loopingAmount = loopingAmount;
        }

        public void setLoopingTxnID(String loopingTxnID) {
            this.loopingTxnID = loopingTxnID;
        }

        public void setMSISDN(String MSISDN) {
            this.MSISDN = MSISDN;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setRechargeTxnID(String rechargeTxnID) {
            this.rechargeTxnID = rechargeTxnID;
        }
    }

    /**
     * Status is also a non-static inner class. statusCode is a String, so any check against a code
     * has to be a string comparison.
     */
    public class Status {
        String statusCode;
        String statusMessage;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }
    }
}
