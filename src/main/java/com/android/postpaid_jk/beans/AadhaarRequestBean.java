/*
 * Request payload for an Aadhaar authentication call. It carries the uid, the pid, key and hmac
 * fields, device and registered-device details, the customer number and circle codes. Many fields
 * start as preset literals or empty strings, so a fresh bean already has a value for them. The
 * rest stay null until a setter runs. Accessors do no checks, and each setter overwrites whatever
 * default was there.
 */
package com.android.postpaid_jk.beans;

public class AadhaarRequestBean {

    /**
     * No initializer, so null until setActivationType is called.
     */
    private String  activationType;
    /**
     * agentKyc and the three uses flags below all start false.
     */
    private boolean agentKyc=false;
    /**
     * appId and action begin as preset literals that setAppId and setAction can replace.
     */
    private String appId="DEMO";
    private String action="AUTH";
    /**
     * Starts as an empty string rather than null, so getUid returns a non-null value unless setUid
     * passes null.
     */
    private String uid="";

    /**
     * getDeviceSignature returns an empty string, not null, before setDeviceSignature is called.
     */
    private String  deviceSignature="";
    /**
     * idc and lot start as preset literals.
     */
    private String idc="NA";
    private String lot="P";

    /**
     * A preset numeric-looking literal kept as a String; setLov replaces it.
     */
    private String  lov="636103";
    private String  udc="NC";
    /**
     * subType starts with a preset literal.
     */
    private String subType="FMR";
    private boolean usesPi=false;
    private boolean usesPa=false;
    private boolean usesPfa=false;
    /**
     * ci and key default to empty strings and are filled through setCi and setKey.
     */
    private String ci="";
    private String key="";
    /**
     * No default: msisdn is null until setMsisdn is called.
     */
    private String msisdn;

    /**
     * journeyType is also null until it is set.
     */
    private String journeyType;

    /**
     * pidType starts preset, while pid, hmac and pidTs start as empty strings.
     */
    private String  pidType="X";
    private String  pid="";
    private String hmac="";
    private String pidTs="";
    /**
     * terminalId and fdc start as preset literals; fdc holds the same literal as udc.
     */
    private String  terminalId="registered";
    private String  fdc="NC";
    /**
     * lapuNumber starts empty.
     */
    private String lapuNumber="";
    /**
     * The service type is kept as the string 2, not as an int.
     */
    private String serviceType="2";
    /**
     * From customerCircle through ndsCircleName no field has an initializer, so each is null until
     * its setter runs.
     */
    private String customerCircle;
    /**
     * The registered-device fields have no defaults, unlike the preset device strings above.
     */
    private String registeredDeviceCode;
    private String pseudoCode;
    private String requesterId;
    private String registeredDeviceProviderCode;
    private String registeredDeviceModelID;
    private String registeredDeviceServiceID;
    private String registeredDeviceServiceVersion;
    private String registeredDevicePublicKeyCertificate;
    private String ndsCircleCode;
    private String ndsCircleName;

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

    public String getCustomerCircle() {
        return customerCircle;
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

    public String getJourneyType() {
        return journeyType;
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

    public String getMsisdn() {
        return msisdn;
    }

    public String getNdsCircleCode() {
        return ndsCircleCode;
    }

    public String getNdsCircleName() {
        return ndsCircleName;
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

    public String getPseudoCode() {
        return pseudoCode;
    }

    public String getRegisteredDeviceCode() {
        return registeredDeviceCode;
    }

    public String getRegisteredDeviceModelID() {
        return registeredDeviceModelID;
    }

    public String getRegisteredDeviceProviderCode() {
        return registeredDeviceProviderCode;
    }

    public String getRegisteredDevicePublicKeyCertificate() {
        return registeredDevicePublicKeyCertificate;
    }

    public String getRegisteredDeviceServiceID() {
        return registeredDeviceServiceID;
    }

    public String getRegisteredDeviceServiceVersion() {
        return registeredDeviceServiceVersion;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getServiceType() {
        return serviceType;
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

    /**
     * The boolean flags use is-prefixed getters, while every other field uses get.
     */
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

    /**
     * Setters store their argument unchanged; passing null replaces a preset default with null.
     */
    public void setAction(String action) {
        this.action = action;
    }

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

    public void setCustomerCircle(String customerCircle) {
        this.customerCircle = customerCircle;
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

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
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

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNdsCircleCode(String ndsCircleCode) {
        this.ndsCircleCode = ndsCircleCode;
    }

    public void setNdsCircleName(String ndsCircleName) {
        this.ndsCircleName = ndsCircleName;
    }

    /**
     * setPid, setHmac and setPidTs each overwrite one empty default on its own; nothing here keeps
     * the three consistent.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidTs(String pidTs) {
        this.pidTs = pidTs;
    }

    public void setPidType(String pidType) {
        this.pidType = pidType;
    }

    public void setPseudoCode(String pseudoCode) {
        this.pseudoCode = pseudoCode;
    }

    public void setRegisteredDeviceCode(String registeredDeviceCode) {
        this.registeredDeviceCode = registeredDeviceCode;
    }

    public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
        this.registeredDeviceModelID = registeredDeviceModelID;
    }

    public void setRegisteredDeviceProviderCode(String registeredDeviceProviderCode) {
        this.registeredDeviceProviderCode = registeredDeviceProviderCode;
    }

    public void setRegisteredDevicePublicKeyCertificate(String registeredDevicePublicKeyCertificate) {
        this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
    }

    public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
        this.registeredDeviceServiceID = registeredDeviceServiceID;
    }

    public void setRegisteredDeviceServiceVersion(String registeredDeviceServiceVersion) {
        this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    /**
     * Takes any string; the default 2 is overwritten with no check.
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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
