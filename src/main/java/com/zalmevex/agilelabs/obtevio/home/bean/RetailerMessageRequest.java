/*
 * Holds the user identifier and circle id for a retailer message request; both are null until
 * their setters run.
 */
package com.zalmevex.agilelabs.obtevio.home.bean;

public class RetailerMessageRequest {

    private String userIdentifier;

    private String circleId;

    public String getCircleId() {
        return circleId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
