/*
 * Agent record of name, mobile number and aadhaar number.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

public class AgentListVO {

    private String agentName;
    private String agentMobileNumber;
    private String agentAaadhaarNumber;

    /**
     * The constructor takes the aadhaar number first, then the name, then the mobile number,
     * unlike the field order, so callers must pass the arguments in that order.
     */
    public AgentListVO(String agentAaadhaarNumber, String agentName, String agentMobileNumber) {
        this.agentName = agentName;
        this.agentMobileNumber = agentMobileNumber;
        this.agentAaadhaarNumber = agentAaadhaarNumber;
    }

    public String getAgentAaadhaarNumber() {
        return agentAaadhaarNumber;
    }

    public String getAgentMobileNumber() {
        return agentMobileNumber;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentAaadhaarNumber(String agentAaadhaarNumber) {
        this.agentAaadhaarNumber = agentAaadhaarNumber;
    }

    public void setAgentMobileNumber(String agentMobileNumber) {
        this.agentMobileNumber = agentMobileNumber;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
