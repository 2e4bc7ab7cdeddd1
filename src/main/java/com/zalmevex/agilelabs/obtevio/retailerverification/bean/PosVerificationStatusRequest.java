/*
 * Groups a lob string, an agent flag and a user identifier. The constructor sets all three, and
 * the setters can replace any of them later.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

public class PosVerificationStatusRequest {

    private String lob;
    /**
     * The field is named isAgent, but its accessors are isAgent() and setAgent(), the bean-style
     * pair for a boolean property called agent.
     */
    private boolean isAgent;
    private String userIdentifier;

    public PosVerificationStatusRequest(String lob, boolean isAgent, String userIdentifier) {
        this.lob = lob;
        this.isAgent = isAgent;
        this.userIdentifier = userIdentifier;
    }

    public String getLob() {
        return lob;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
