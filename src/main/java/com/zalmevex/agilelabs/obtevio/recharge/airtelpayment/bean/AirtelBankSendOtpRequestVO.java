/*
 * Serializable request holder for a customer id, agent id, reference id, amount and circle. All of
 * them are set by the constructor and can be replaced through setters.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import java.io.Serializable;

public class AirtelBankSendOtpRequestVO implements Serializable{

    private String customerId;
    private String agentId;
    /**
     * Read and written as the payment reference through getPaymentRefId and setPaymentRefId, while
     * field-based serializers emit the name interactionId.
     */
    private String interactionId;
    /**
     * The amount is a string that passes through unchanged, with no check on its format.
     */
    private String amount;
    private String circleId;


    /**
     * All five parameters are strings, so a call with two arguments swapped still compiles and
     * silently stores the values in the wrong fields.
     */
    public AirtelBankSendOtpRequestVO(String customerId, String agentId, String interactionId, String amount,String circleId) {
        this.customerId = customerId;
        this.agentId = agentId;
        this.interactionId = interactionId;
        this.amount = amount;
        this.circleId = circleId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPaymentRefId() {
        return interactionId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPaymentRefId(String interactionId) {
        this.interactionId = interactionId;
    }
}
