/*
 * Groups six string values describing a wrong recharge (circle code, msisdn, correct number, wrong
 * number, amount and transaction id), all set once in the constructor and read through getters.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

public class RetailerWrongRechargeEVO {
    /**
     * These fields have package access and no setters, so code outside this package can set them
     * only through the constructor.
     */
    String circleCode;
    String msisdn;
    String correctNumber;
    String wrongNumber;
    String amount;
    String transactionId;

    public RetailerWrongRechargeEVO(String circleCode, String msisdn, String correctNumber,
                                    String wrongNumber, String amount, String transactionId) {
        this.circleCode = circleCode;
        this.msisdn = msisdn;
        this.correctNumber = correctNumber;
        this.wrongNumber = wrongNumber;
        this.amount = amount;
        this.transactionId = transactionId;
    }

    public String getCorrectNumber() {
        return correctNumber;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getWrongNumber() {
        return wrongNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCircleCode() {
        return circleCode;
    }
}
