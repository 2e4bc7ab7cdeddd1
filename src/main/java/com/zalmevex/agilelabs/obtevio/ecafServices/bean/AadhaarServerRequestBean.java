package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

/**
 * This class is used to pass the mandatory values as a parameter to
 * AadhaarServerRequest Task
 */
public class AadhaarServerRequestBean {

	/**
	 * Every field is mutable and no method synchronizes, so an instance should be filled in by one
	 * thread before it is handed to the task that reads it. Setters store whatever they are given,
	 * including null, with no checking.
	 */
	private boolean agentKyc=false;

	/**
	 * The fields from here down to registeredDevicePublicKeyCertificate have no initializer, so
	 * their getters return null until the matching setter is called.
	 */
	private String msisdn ;
	
	private String activationType;
	
	private String registeredDeviceProviderCode;

	private String pseudoCode;

	private String registeredDeviceServiceID;
	
	private String registeredDeviceModelID;

	private String registeredDeviceServiceVersion;
	
	private String registeredDeviceCode;

	private String registeredDevicePublicKeyCertificate;

	/**
	 * The fields from here to lapuNumber have defaults, so a caller only needs to set the values
	 * that differ. Passing null to one of their setters replaces the default, and the getter then
	 * returns null.
	 */
	private String appId = "DEMO";

	private String action = "AUTH";

	/**
	 * uid, deviceSignature, ci, key, pid, hmac, pidTs and lapuNumber start as empty strings rather
	 * than null. Code that reads them before they are set gets "" and will not hit a null check.
	 */
	private String uid = "";

	private String deviceSignature="";

	private String idc = "NA";

	private String lot = "P";

	/**
	 * This value is held as a String even though it is all digits, so it is passed on exactly as
	 * written.
	 */
	private String lov = "636103";

	private String udc = "NC";

	private String subType = "FMR";

	/**
	 * The three uses flags start false and are independent of each other. Nothing here keeps them
	 * consistent with subType or pidType.
	 */
	private boolean usesPi = false;

	private boolean usesPa = false;

	private boolean usesPfa = false;

	private String ci = "";

	private String key = "";

	/**
	 * This default is kept only until setPidType is called. Setting pid or pidTs does not change
	 * it.
	 */
	private String pidType = "X";

	private String pid = "";

	private String hmac = "";

	private String pidTs = "";

	private String terminalId = "registered";

	private String fdc = "NC";

	private String lapuNumber = "";

	/**
	 * customerCircle, ndsCircleCode, ndsCircleName and requesterId have no default and stay null
	 * unless set.
	 */
	private String customerCircle;

	private String ndsCircleCode;
	
	private String ndsCircleName;
	
	private String requesterId;
	
	/**
	 * serviceType is a String default, not a number, so comparisons against it must use string
	 * equality.
	 */
	private String serviceType = "2";

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return the activationType
	 */
	public String getActivationType() {
		return activationType;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @return the ci
	 */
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

	/**
	 * @return the idc
	 */
	public String getIdc() {
		return idc;
	}
	
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	public String getLapuNumber() {
		return lapuNumber;
	}
	
	/**
	 * @return the lot
	 */
	public String getLot() {
		return lot;
	}

	/**
	 * @return the lov
	 */
	public String getLov() {
		return lov;
	}
	
	/**
	 * @return the msisdn
	 */
	public String getMsisdn() {
		return msisdn;
	}

	public String getNdsCircleCode() {
		return ndsCircleCode;
	}

	/**
	 * @return the ndsCircleName
	 */
	public String getNdsCircleName() {
		return ndsCircleName;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @return the pidTs
	 */
	public String getPidTs() {
		return pidTs;
	}

	/**
	 * @return the pidType
	 */
	public String getPidType() {
		return pidType;
	}

	/**
	 * @return the pseudoCode
	 */
	public String getPseudoCode() {
		return pseudoCode;
	}

	/**
	 * @return the registeredDeviceCode
	 */
	public String getRegisteredDeviceCode() {
		return registeredDeviceCode;
	}

	/**
	 * @return the RegisteredDeviceModelID
	 */
	public String getRegisteredDeviceModelID() {
		return registeredDeviceModelID;
	}

	/**
	 * @return the registeredDeviceProviderCode
	 */
	public String getRegisteredDeviceProviderCode() {
		return registeredDeviceProviderCode;
	}

	/**
	 * @return the registeredDevicePublicKeyCertificate
	 */
	public String getRegisteredDevicePublicKeyCertificate() {
		return registeredDevicePublicKeyCertificate;
	}

	/**
	 * @return the registeredDeviceServiceID
	 */
	public String getRegisteredDeviceServiceID() {
		return registeredDeviceServiceID;
	}

	/**
	 * @return the registeredDeviceServiceVersion
	 */
	public String getRegisteredDeviceServiceVersion() {
		return registeredDeviceServiceVersion;
	}

	/**
	 * @return the requesterId
	 */
	public String getRequesterId() {
		return requesterId;
	}

	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @return the subType
	 */
	public String getSubType() {
		return subType;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String getUdc() {
		return udc;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @return the agentKyc
	 */
	public boolean isAgentKyc() {
		return agentKyc;
	}

	/**
	 * @return the usesPa
	 */
	public boolean isUsesPa() {
		return usesPa;
	}

	/**
	 * @return the usesPfa
	 */
	public boolean isUsesPfa() {
		return usesPfa;
	}

	/**
	 * @return the usesPi
	 */
	public boolean isUsesPi() {
		return usesPi;
	}

	/**
	 * Overwrites the default action. Passing null leaves the field null rather than restoring the
	 * default.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @param activationType
	 *            the activationType to set
	 */
	public void setActivationType(String activationType) {
		this.activationType = activationType;
	}

	/**
	 * @param agentKyc
	 *            the agentKyc to set
	 */
	public void setAgentKyc(boolean agentKyc) {
		// agentKyc defaults to false, so this only needs calling when the request is for an agent.
		this.agentKyc = agentKyc;
	}

	/**
	 * @param appId
	 *            the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @param ci
	 *            the ci to set
	 */
	public void setCi(String ci) {
		this.ci = ci;
	}

	public void setCustomerCircle(String customerCircle) {
		this.customerCircle = customerCircle;
	}

	/**
	 * Replaces the empty-string default. A null argument makes getDeviceSignature return null.
	 */
	public void setDeviceSignature(String deviceSignature) {
		this.deviceSignature = deviceSignature;
	}

	public void setFdc(String fdc) {
		this.fdc = fdc;
	}

	public void setHmac(String hmac) {
		this.hmac = hmac;
	}

	/**
	 * @param idc
	 *            the idc to set
	 */
	public void setIdc(String idc) {
		this.idc = idc;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Replaces the empty-string default. A null argument makes getLapuNumber return null.
	 */
	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}

	/**
	 * @param lot the lot to set
	 */
	public void setLot(String lot) {
		this.lot = lot;
	}

	/**
	 * @param lov the lov to set
	 */
	public void setLov(String lov) {
		this.lov = lov;
	}

	/**
	 * @param msisdn
	 *            the msisdn to set
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setNdsCircleCode(String ndsCircleCode) {
		this.ndsCircleCode = ndsCircleCode;
	}

	/**
	 * @param ndsCircleName the ndsCircleName to set
	 */
	public void setNdsCircleName(String ndsCircleName) {
		this.ndsCircleName = ndsCircleName;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param pidTs
	 *            the pidTs to set
	 */
	public void setPidTs(String pidTs) {
		this.pidTs = pidTs;
	}

	/**
	 * @param pidType
	 *            the pidType to set
	 */
	public void setPidType(String pidType) {
		this.pidType = pidType;
	}

	/**
	 * @param pseudoCode
	 *            the pseudoCode to set
	 */
	public void setPseudoCode(String pseudoCode) {
		this.pseudoCode = pseudoCode;
	}

	/**
	 * @param registeredDeviceCode
	 *            the registeredDeviceCode to set
	 */
	public void setRegisteredDeviceCode(String registeredDeviceCode) {
		this.registeredDeviceCode = registeredDeviceCode;
	}

	/**
	 * @param registeredDeviceModelID
	 *            the registeredDeviceModelID to set
	 */
	public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
		this.registeredDeviceModelID = registeredDeviceModelID;
	}
	
	/**
	 * @param registeredDeviceProviderCode
	 *            the registeredDeviceProviderCode to set
	 */
	public void setRegisteredDeviceProviderCode(
			String registeredDeviceProviderCode) {
		this.registeredDeviceProviderCode = registeredDeviceProviderCode;
	}

	/**
	 * @param registeredDevicePublicKeyCertificate
	 *            the registeredDevicePublicKeyCertificate to set
	 */
	public void setRegisteredDevicePublicKeyCertificate(
			String registeredDevicePublicKeyCertificate) {
		this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
	}

	/**
	 * @param registeredDeviceServiceID
	 *            the registeredDeviceServiceID to set
	 */
	public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
		this.registeredDeviceServiceID = registeredDeviceServiceID;
	}

	/**
	 * @param registeredDeviceServiceVersion
	 *            the registeredDeviceServiceVersion to set
	 */
	public void setRegisteredDeviceServiceVersion(
			String registeredDeviceServiceVersion) {
		this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
	}

	/**
	 * @param requesterId
	 *            the requesterId to set
	 */
	public void setRequesterId(String requesterId) {
		this.requesterId = requesterId;
	}
	
	/**
	 * Overwrites the String default for serviceType. The value is not parsed or range-checked.
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	/**
	 * @param subType
	 *            the subType to set
	 */
	public void setSubType(String subType) {
		this.subType = subType;
	}

    /**
     * @param terminalId
     *            the terminalId to set
     */
    public void setTerminalId(String terminalId) {
        // Overwrites the default terminalId. The value is stored as given, without trimming or
        // checking.
        this.terminalId = terminalId;
    }

    public void setUdc(String udc) {
        this.udc = udc;
    }
	
	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * @param usesPa
	 *            the usesPa to set
	 */
	public void setUsesPa(boolean usesPa) {
		this.usesPa = usesPa;

	}
	
	/**
	 * @param usesPfa
	 *            the usesPfa to set
	 */
	public void setUsesPfa(boolean usesPfa) {
		this.usesPfa = usesPfa;
	}

	/**
	 * @param usesPi
	 *            the usesPi to set
	 */
	public void setUsesPi(boolean usesPi) {
		this.usesPi = usesPi;
	}
}
