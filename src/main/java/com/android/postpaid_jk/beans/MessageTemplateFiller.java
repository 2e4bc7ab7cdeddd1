/*
 * Collects the customer, number, plan charge, CAF and parent/child values used to fill a message
 * template. Each field is a String set independently through its own setter; nothing is validated
 * or combined here.
 */
package com.android.postpaid_jk.beans;

public class MessageTemplateFiller {

    private String customerName;


    private String activationMsisdn;
    private String planCharge;

/**
 * The only accessor for cafNumber is this setter, named with a lowercase c (setcafNumber), so
 * callers must use that exact spelling.
 */
public void setcafNumber(String cafNumber){
    this.cafNumber=cafNumber;
}

    public String getActivationMsisdn() {
        return activationMsisdn;
    }

    /**
     * Unlike the other fields, this value has no getter in this class.
     */
    private String cafNumber;
    private String parentMobile;
    private String childMobile;
    private String childName;


    public String getChildMobile() {
        return childMobile;
    }

    public String getChildName() {
        return childName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public String getPlanCharge() {
        return planCharge;
    }

    public void setActivationMsisdn(String activationMsisdn) {
        this.activationMsisdn = activationMsisdn;
    }

    public void setChildMobile(String childMobile) {
        this.childMobile = childMobile;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setPlanCharge(String planCharge) {
        this.planCharge = planCharge;
    }
}
