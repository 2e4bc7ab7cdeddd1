/*
 * Serializable request holder for a customer id, agent id, reference id, minimum balance, circle
 * and a nullable Boolean flag. All of them are set by the constructor and can be replaced through
 * setters.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import java.io.Serializable;

public class APBValidateRequestVO implements Serializable {
    private String customerId;
    private String agentId;
    /**
     * Exposed only through getRefTxnId and setRefTxnId. Code that serializes by field name writes
     * interactionId, while bean-style code that goes through the accessors sees refTxnId.
     */
    private String interactionId;
    /**
     * Kept as a string; nothing here parses it or checks that it is numeric.
     */
    private String custMinBalance;
    private String circleId;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and unboxing a null value
     * throws NullPointerException.
     */
    private Boolean frcCustomer;

    public APBValidateRequestVO(String customerId, String agentId, String interactionId, String custMinBalance, String circleId, Boolean frcCustomer) {
        this.customerId = customerId;
        this.agentId = agentId;
        this.interactionId = interactionId;
        this.custMinBalance = custMinBalance;
        this.circleId = circleId;
        this.frcCustomer = frcCustomer;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCustMinBalance() {
        return custMinBalance;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Boolean getFrcCustomer() {
        return frcCustomer;
    }

    public String getRefTxnId() {
        return interactionId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCustMinBalance(String custMinBalance) {
        this.custMinBalance = custMinBalance;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFrcCustomer(Boolean frcCustomer) {
        this.frcCustomer = frcCustomer;
    }

    public void setRefTxnId(String interactionId) {
        this.interactionId = interactionId;
    }
}
