/*
 * Holds an agent's details: identity strings, two independent verification-permission flags, terms
 * text, status and reason, plus a nested retailer record and verification objects. Every member is
 * a plain getter or setter with no validation, so references stay null and booleans false until
 * set. Unlike the annotated beans in this package, its fields carry no serialization names.
 */
package com.zalmevex.agilelabs.basedata.bean;

import java.io.Serializable;

/**
 * Java serialization writes the whole object graph, so every non-null nested value (RetailerInfo
 * and the VerificationResponseVO types) must itself be serializable or writing fails.
 */
public class AgentInfo implements Serializable {

    private String msisdn;
    private String name;
    /**
     * The two permission flags are stored separately; nothing here keeps them consistent with each
     * other.
     */
    private boolean agentVerificationAllowed;
    private boolean ekycAgentVerificationAllowed;
    private String tnc;
    /**
     * The getter returns this same reference, so changes made through it are visible in this
     * agent.
     */
    private RetailerInfo retailerInfo;
    private VerificationResponseVO.PosVerificationStatus posVerificationStatus;
    private VerificationResponseVO.EkycData ekyc;
    /**
     * Status and reason are free-form strings; no set of allowed values is enforced.
     */
    private String status;
    private String reason;


    public VerificationResponseVO.EkycData getEkyc() {
        return ekyc;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public VerificationResponseVO.PosVerificationStatus getPosVerificationStatus() {
        return posVerificationStatus;
    }

    public String getReason() {
        return reason;
    }

    public RetailerInfo getRetailerInfo() {
        return retailerInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getTnc() {
        return tnc;
    }

    public boolean isAgentVerificationAllowed() {
        return agentVerificationAllowed;
    }

    public boolean isEkycAgentVerificationAllowed() {
        return ekycAgentVerificationAllowed;
    }

    public void setAgentVerificationAllowed(boolean agentVerificationAllowed) {
        this.agentVerificationAllowed = agentVerificationAllowed;
    }

    public void setEkyc(VerificationResponseVO.EkycData ekyc) {
        this.ekyc = ekyc;
    }

    public void setEkycAgentVerificationAllowed(boolean ekycAgentVerificationAllowed) {
        this.ekycAgentVerificationAllowed = ekycAgentVerificationAllowed;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosVerificationStatus(VerificationResponseVO.PosVerificationStatus posVerificationStatus) {
        this.posVerificationStatus = posVerificationStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRetailerInfo(RetailerInfo retailerInfo) {
        this.retailerInfo = retailerInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }
}
