/*
 * Carries one recharge's customer number, amount, plan description, GST and total amount as plain
 * strings with no checks. Nothing here computes totalAmount from amount and gst, so whoever fills
 * the object must set all three consistently, and any field never set reads null.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

public class RechargeInfo {
    private String customerNumber;
    private String amount;
    private String planDescription;
    private String totalAmount;
    private String gst;

    public String getAmount() {
        return amount;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getGst() {
        return gst;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
