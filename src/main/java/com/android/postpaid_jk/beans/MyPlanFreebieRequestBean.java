/*
 * Request bean for fetching plan freebies: account number, customer type and class, plan type,
 * bill plan id and request type, plus a location code. All fields are plain Strings set through
 * setters before the request is sent.
 */
package com.android.postpaid_jk.beans;

public class MyPlanFreebieRequestBean {
    /**
     * Starts as "15" on every new instance; a caller that never calls setLocationCode sends that
     * value.
     */
    private String locationCode = "15";
    private String accNum;
    private String custType;
    private String custClass;
    private String planType;
    private String billPlanId;
    private String requestType;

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
}
