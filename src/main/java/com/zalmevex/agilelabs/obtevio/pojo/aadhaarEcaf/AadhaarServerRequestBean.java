/*
 * Carries the fields of an Aadhaar server request. Most fields are preset, so a bean made with the
 * no-argument constructor already holds a full set of values. Callers create an instance, override
 * what they need through the setters and read values back through the getters. No method checks,
 * validates or combines fields. The boolean fields use is-prefixed getters, so JavaBeans naming
 * exposes them as usesPi, usesPa, usesPfa and agentKyc.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf;

public class AadhaarServerRequestBean {
    private static AadhaarServerRequestBean aadhaarServerRequestBean;
    /**
     * ndsCircleCode and activationType have no initializer, so they read as null until set, unlike
     * the string fields below, which start as text or an empty string.
     */
    private String ndsCircleCode;
    private String activationType;
    /**
     * Starts false until setAgentKyc is called.
     */
    private boolean agentKyc;

    /**
     * These defaults are applied at construction and each stays in place until its setter replaces
     * it, so a caller that sets only some fields leaves these values in the rest.
     */
    private String appId = "DEMO";
    private String action = "AUTH";
    /**
     * uid, deviceSignature, ci, key, pid, hmac, pidTs and lapuNumber start as empty strings rather
     * than null, so string methods can be called on them before their setters run.
     */
    private String uid = "";
    private String deviceSignature = "";
    private String idc = "NA";
    private String lot = "P";
    private String lov = "636103";
    private String udc = "NC";
    private String subType = "FMR";
    /**
     * usesPi, usesPa and usesPfa all start false and are read through is-prefixed getters.
     */
    private boolean usesPi = false;
    private boolean usesPa = false;
    private boolean usesPfa = false;
    private String ci = "";
    private String key = "";
    private String pidType = "X";
    private String pid = "";
    private String hmac = "";
    private String pidTs = "";
    private String terminalId="public";
    private String fdc="NC";
    private String lapuNumber = "";


    public String getAction() {
        return action;
    }

    public String getActivationType() {
        return activationType;
    }

    public String getAppId() {
        return appId;
    }

    public String getCi() {
        return ci;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public String getFdc() {
        return fdc;
    }

    public String getHmac() {
        return hmac;
    }

    public String getIdc() {
        return idc;
    }

    public String getKey() {
        return key;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getLot() {
        return lot;
    }

    public String getLov() {
        return lov;
    }

    public String getNdsCircleCode() {
        return ndsCircleCode;
    }

    public String getPid() {
        return pid;
    }

    public String getPidTs() {
        return pidTs;
    }

    public String getPidType() {
        return pidType;
    }

    public String getSubType() {
        return subType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getUdc() {
        return udc;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAgentKyc() {
        return agentKyc;
    }

    public boolean isUsesPa() {
        return usesPa;
    }

    public boolean isUsesPfa() {
        return usesPfa;
    }

    public boolean isUsesPi() {
        return usesPi;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Like every setter here, this replaces the preset value with no check, so passing null leaves
     * the field null rather than restoring its default.
     */
    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setAgentKyc(boolean agentKyc) {
        this.agentKyc = agentKyc;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setFdc(String fdc) {
        this.fdc = fdc;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setLov(String lov) {
        this.lov = lov;
    }

    public void setNdsCircleCode(String ndsCircleCode) {
        this.ndsCircleCode = ndsCircleCode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidTs(String pidTs) {
        this.pidTs = pidTs;
    }

    public void setPidType(String pidType) {
        this.pidType = pidType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUdc(String udc) {
        this.udc = udc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsesPa(boolean usesPa) {
        this.usesPa = usesPa;
    }

    public void setUsesPfa(boolean usesPfa) {
        this.usesPfa = usesPfa;
    }

    public void setUsesPi(boolean usesPi) {
        this.usesPi = usesPi;
    }

}
