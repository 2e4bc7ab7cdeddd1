/*
 * Carries the string parameters for a booster request: account number, customer type and class,
 * bill plan id, plan type, request type and a location code. Each has a plain getter and setter.
 */
package com.android.postpaid_jk.plan.beans;

public class MyPlanBoosterRequestBean {

    /**
     * The only field with a starting value: it keeps "15" unless setLocationCode replaces it,
     * while every other field starts null.
     */
    private String locationCode = "15";
    private String accNum;
    private  String custType;

    public String getAccNum() {
        return accNum;
    }

    public String getBillPlanId() {
        return billPlanId;
    }

    public String getCustClass() {
        return custClass;
    }

    public String getCustType() {
        return custType;
    }

    public String getLocationCode() {
        return locationCode;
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

    public void setBillPlanId(String billPlanId) {
        this.billPlanId = billPlanId;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * These fields are declared after the accessors, which Java allows; the getters and setters
     * above read and write them as usual.
     */
    private String billPlanId;
    private  String custClass;
    private String planType;
    private String requestType;
}
