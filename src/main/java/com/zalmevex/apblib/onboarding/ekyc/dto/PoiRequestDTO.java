package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the proof-of-identity upload, sent as the REQ_BODY part by SendPOIDataTask.
 * Every field is a String, and Gson writes the SerializedName keys. Fields left null are normally
 * omitted by a default Gson instance, so the server should not expect every key to be present.
 */
public class PoiRequestDTO {
	
	
	
	@SerializedName("custType")
    private String custType;
	@SerializedName("customerId")
    private String customerId;
	@SerializedName("feSessionId")
    private String feSessionId;
	@SerializedName("ovdNumber")
    private String ovdNumber;
	@SerializedName("ovdType")
    private String ovdType;
	@SerializedName("ver")
    private String ver;
	
	 
	public PoiRequestDTO() {
		super();
	}
	/**
	 * @return the custType
	 */
	public String getCustType() {
		return custType;
	}
	/**
	 * @return the customerId
	 */
	public String getCustomerId() {
		return customerId;
	}
	/**
	 * @return the feSessionId
	 */
	public String getFeSessionId() {
		return feSessionId;
	}
	/**
	 * @return the ovdNumber
	 */
	public String getOvdNumber() {
		return ovdNumber;
	}
	/**
	 * @return the ovdType
	 */
	public String getOvdType() {
		return ovdType;
	}
	/**
	 * @return the ver
	 */
	public String getVer() {
		return ver;
	}
	/**
	 * @param custType the custType to set
	 */
	public void setCustType(String custType) {
		this.custType = custType;
	}
	/**
	 * @param customerId the customerId to set
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	/**
	 * @param feSessionId the feSessionId to set
	 */
	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}
	/**
	 * @param ovdNumber the ovdNumber to set
	 */
	public void setOvdNumber(String ovdNumber) {
		this.ovdNumber = ovdNumber;
	}
	/**
	 * @param ovdType the ovdType to set
	 */
	public void setOvdType(String ovdType) {
		this.ovdType = ovdType;
	}
	/**
	 * @param ver the ver to set
	 */
	public void setVer(String ver) {
		this.ver = ver;
	}
}
