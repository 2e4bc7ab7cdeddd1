/*
 * Pairs a lob name with an enabled flag, which reads false until it is set.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

public class AgentManagementVO {

    private boolean enabledLob;
    private String lobName;

    public String getLobName() {
        return lobName;
    }

    public boolean isEnabledLob() {
        return enabledLob;
    }

    public void setEnabledLob(boolean enabledLob) {
        this.enabledLob = enabledLob;
    }

    public void setLobName(String lobName) {
        this.lobName = lobName;
    }
}
