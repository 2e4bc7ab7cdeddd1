/*
 * Carries an agent's name and number, the retailer number, and two lists of AgentManagementInfo
 * entries, one general and one under the dth name. Every field starts null and is filled only by
 * its setter. The getters return the stored lists themselves.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import java.util.List;

public class AgentAuthoritiesInfoRequestVO {
    private List<AgentManagementInfo> agentManagementInfo;
    private String agentName;
    private String agentNumber;
    private List<AgentManagementInfo> dthAgentManagementInfo;
    private String retailerNumber;


    public List<AgentManagementInfo> getAgentManagementInfo() {
        return this.agentManagementInfo;
    }

    public String getAgentName() {
        return this.agentName;
    }

    public String getAgentNumber() {
        return this.agentNumber;
    }

    public List<AgentManagementInfo> getDthAgentManagementInfo() {
        return this.dthAgentManagementInfo;
    }

    public String getRetailerNumber() {
        return this.retailerNumber;
    }

    public void setAgentManagementInfo(List<AgentManagementInfo> agentManagementInfo) {
        this.agentManagementInfo = agentManagementInfo;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setDthAgentManagementInfo(List<AgentManagementInfo> dthAgentManagementInfo) {
        this.dthAgentManagementInfo = dthAgentManagementInfo;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }
}
