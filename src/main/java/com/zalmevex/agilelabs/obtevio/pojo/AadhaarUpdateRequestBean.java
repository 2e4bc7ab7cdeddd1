/*
 * Collects the values of a request whose action defaults to "KYC" in one mutable bean. It holds
 * parallel customer and agent groups (key, uid, hmac, pid and pid timestamp), short coded fields
 * with fixed defaults, three boolean flags and optional customer details. The accessors only read
 * and write fields and do no validation, so any value that is set is kept exactly as given. Most
 * strings start empty or with a fixed code; the last four fields start null.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class AadhaarUpdateRequestBean {

	private String appId 				= "DEMO";
	/**
	 * The OTP request beans default action to "OTP" or "AUTH"; this bean defaults it to "KYC".
	 */
	private String action 				= "KYC";
	private String deviceSignature 		= "";
	private String ci 					= "";
	private String terminalId 			= "public";

	/**
	 * The five customer fields and the five agent fields below match one to one. Each starts as an
	 * empty string, not null.
	 */
	private String customerKey	 		= "";
	private String customerUid 			= "";
	private String customerHmac 		= "";
	private String customerPid 			= "";
	private String customerPidTs 		= "";
	private String agentKey				= "";
	private String agentUid 			= "";
	private String agentHmac 			= "";
	private String agentPid 			= "";
	private String agentPidTs 			= "";
	/**
	 * Fixed coded defaults for fdc, idc, lot, lov and udc. They stay as shown unless a setter
	 * replaces them.
	 */
	private String fdc 					= "NC";
	private String idc 					= "NA";
	private String lot 					= "P";
	private String lov 					= "636103";
	private String udc 					= "NC";
	/**
	 * Primitive flags default to false and can never be null, unlike customerDataSharingConsent
	 * below.
	 */
	private boolean usesPi 				= false;
	private boolean usesPa 				= false;
	private boolean usesPfa 			= false;
	private String subType 				= "FMR";
	private String lapuNumber			= "";
	/**
	 * These three strings have no default and stay null until they are set.
	 */
	private String customerOTP			;
	private String customerNewMobileNo	;
	private String customerNewEmailId	;
	/**
	 * Boxed Boolean, so it has three states: null when never set, or true or false once
	 * setCustomerDataSharingConsent has been called.
	 */
	private Boolean customerDataSharingConsent;

	public String getAction() {
		return action;
	}

	public String getAgentHmac() {
		return agentHmac;
	}

	public String getAgentKey() {
		return agentKey;
	}

	public String getAgentPid() {
		return agentPid;
	}

	public String getAgentPidTs() {
		return agentPidTs;
	}

	public String getAgentUid() {
		return agentUid;
	}

	public String getAppId() {
		return appId;
	}

	public String getCi() {
		return ci;
	}

	public Boolean getCustomerDataSharingConsent() {
		return customerDataSharingConsent;
	}

	public String getCustomerHmac() {
		return customerHmac;
	}

	public String getCustomerKey() {
		return customerKey;
	}

	public String getCustomerNewEmailId() {
		return customerNewEmailId;
	}


	public String getCustomerNewMobileNo() {
		return customerNewMobileNo;
	}

	public String getCustomerOTP() {
		return customerOTP;
	}

	public String getCustomerPid() {
		return customerPid;
	}

	public String getCustomerPidTs() {
		return customerPidTs;
	}

	public String getCustomerUid() {
		return customerUid;
	}

	public String getDeviceSignature() {
		return deviceSignature;
	}

	public String getFdc() {
		return fdc;
	}

	public String getIdc() {
		return idc;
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

	public String getSubType() {
		return subType;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String getUdc() {
		return udc;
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

	public void setAgentHmac(String agentHmac) {
		this.agentHmac = agentHmac;
	}

	public void setAgentKey(String agentKey) {
		this.agentKey = agentKey;
	}

	public void setAgentPid(String agentPid) {
		this.agentPid = agentPid;
	}

	public void setAgentPidTs(String agentPidTs) {
		this.agentPidTs = agentPidTs;
	}

	public void setAgentUid(String agentUid) {
		this.agentUid = agentUid;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setCi(String ci) {
		this.ci = ci;
	}

	public void setCustomerDataSharingConsent(Boolean customerDataSharingConsent) {
		this.customerDataSharingConsent = customerDataSharingConsent;
	}

	public void setCustomerHmac(String customerHmac) {
		this.customerHmac = customerHmac;
	}

	public void setCustomerKey(String customerKey) {
		this.customerKey = customerKey;
	}

	public void setCustomerNewEmailId(String customerNewEmailId) {
		this.customerNewEmailId = customerNewEmailId;
	}

	public void setCustomerNewMobileNo(String customerNewMobileNo) {
		this.customerNewMobileNo = customerNewMobileNo;
	}

	public void setCustomerOTP(String customerOTP) {
		this.customerOTP = customerOTP;
	}

	public void setCustomerPid(String customerPid) {
		this.customerPid = customerPid;
	}

	public void setCustomerPidTs(String customerPidTs) {
		this.customerPidTs = customerPidTs;
	}

	public void setCustomerUid(String customerUid) {
		this.customerUid = customerUid;
	}

	public void setDeviceSignature(String deviceSignature) {
		this.deviceSignature = deviceSignature;
	}

	public void setFdc(String fdc) {
		this.fdc = fdc;
	}

	public void setIdc(String idc) {
		this.idc = idc;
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

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setUdc(String udc) {
		this.udc = udc;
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
