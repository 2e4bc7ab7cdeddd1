/*
 * Plain holder of six string request parameters (account number, customer account id, dongle plan
 * type, parent MSISDN, plan type and request type), each with a getter and setter and no
 * validation.
 */
package com.android.postpaid_jk.plan.beans;

public class MyPlanRecomendedRequestBean {

    /**
     * All six fields start null, and no setter checks its input, so null or empty strings are
     * stored unchanged.
     */
    private String accNum;
    private String customerAccountID;
    private String donglePlanType;
    private String parentMsisdn;
    private String planType;
    private String requestType;

    public String getAccNum() {
        return accNum;
    }

    public String getCustomerAccountID() {
        return customerAccountID;
    }

    public String getDonglePlanType() {
        return donglePlanType;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public String getPlanType() {
        return planType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setAccNum(String accNum) {
        this.accNum = accNum;
    }

    public void setCustomerAccountID(String customerAccountID) {
        this.customerAccountID = customerAccountID;
    }

    public void setDonglePlanType(String donglePlanType) {
        this.donglePlanType = donglePlanType;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
