/*
 * Builds the body of an order summary request: account, circle, flow type, primary flag, pin code,
 * STB type, subscriber id, LAPU number and customer mobile number, plus the top-ups to add. Gson
 * writes each field under its annotated key, so renaming a Java field leaves the JSON unchanged
 * while editing a key changes it. Instances are filled field by field through setters after the
 * empty constructor, or all at once through the ten-argument constructor.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSummaryRequest implements Serializable {

    @SerializedName("accountId")
    private String accountId;

    /**
     * Keyed by string, each key holding the list of top-ups under it; the JSON key is
     * addTopUpDetails, not the field name, so look for that name in payloads.
     */
    @SerializedName("addTopUpDetails")
    Map<String, List<NewOrderTopupDetail>> newOrderTopupDetails;

    @SerializedName("circle")
    String circle;

    @SerializedName("flowType")
    String flowType;

    /**
     * A string, not a boolean, so whatever text the caller sets is sent as is.
     */
    @SerializedName("isPrimary")
    String isPrimary;

    @SerializedName("pinCode")
    String pinCode;

    @SerializedName("stbType")
    String stbType;

    @SerializedName("subscriberId")
    String subscriberId;

    @SerializedName("lapuNumber")
    String lapuNumber;
    @SerializedName("customerMobileNumber")
    String customerMobileNumber;

    public OrderSummaryRequest() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCircle() {
        return circle;
    }

    public String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public Map<String, List<NewOrderTopupDetail>> getNewOrderTopupDetails() {
        return newOrderTopupDetails;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getStbType() {
        return stbType;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setIsPrimary(String ispPrimary) {
        this.isPrimary = ispPrimary;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setNewOrderTopupDetails(Map<String, List<NewOrderTopupDetail>> newOrderTopupDetails) {
        this.newOrderTopupDetails = newOrderTopupDetails;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStbType(String stbType) {
        this.stbType = stbType;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    /**
     * Takes a HashMap for the top-ups although the field and its setter accept any Map, so a
     * caller holding another Map type must use the setter. The other nine arguments follow the
     * order accountId, circle, flowType, isPrimary, pinCode, stbType, subscriberId, lapuNumber,
     * customerMobileNumber; all are strings, so a swapped pair still compiles.
     */
    public OrderSummaryRequest(String accountId, HashMap<String, List<NewOrderTopupDetail>> newOrderTopupDetails,String circle,String flowType,String isPrimary,String pinCode,String stbType,String subscriberId,String lapuNumber,String customerMobileNumber) {
        this.accountId = accountId;
        this.newOrderTopupDetails = newOrderTopupDetails;
        this.circle = circle;
        this.flowType = flowType;
        this.isPrimary = isPrimary;
        this.pinCode = pinCode;
        this.stbType = stbType;
        this.subscriberId = subscriberId;
        this.lapuNumber = lapuNumber;
        this.customerMobileNumber = customerMobileNumber;
    }
}
