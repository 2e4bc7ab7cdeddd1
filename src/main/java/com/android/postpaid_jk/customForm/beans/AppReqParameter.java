/*
 * Holds per-request fields (agent, request ID and type, circle code, store) plus two dedupe flags.
 * Each string field has a getter and a setter.
 */
package com.android.postpaid_jk.customForm.beans;

public class AppReqParameter {
    private String agentId;
    private String requestID;
    private String requestType;
    private String circleCode;
    /**
     * Primitive flag that defaults to false. It is written only through setDedupeByPassFlag, and
     * this class has no getter for it.
     */
    private boolean dedupeByPass;
    /**
     * Starts true, and no method in this class changes or returns it.
     */
    private boolean dedupeActive = true;
    private String storeId;

    public String getAgentId() {
        return agentId;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    /**
     * The setter name adds "Flag", so it does not follow the field name as the other setters do.
     */
    public void setDedupeByPassFlag(boolean dedupeByPass) {
        this.dedupeByPass = dedupeByPass;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


}
