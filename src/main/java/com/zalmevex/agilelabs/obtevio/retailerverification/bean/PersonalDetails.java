package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class holds the personal details of the retailer.
 * 
 */
public class PersonalDetails {

	/**
	 * Every field is exposed, so a Gson built to serialize only exposed fields still writes all of
	 * them.
	 */
	@Expose
	@SerializedName("careOf")
	private String careOf;
	
	@Expose
	@SerializedName("circleId")
	private String circleId;
	
	/**
	 * Date of birth is held as a plain string; no format is checked here.
	 */
	@Expose
	@SerializedName("dob")
	private String dob;
	
	/**
	 * The number is kept as text, so leading zeros or a country prefix stay as given.
	 */
	@Expose
	@SerializedName("msisdn")
	private String msisdn;
	
	@Expose
	@SerializedName("name")
	private String name;
	
	@Expose
	@SerializedName("shopName")
	private String shopName;

	/**
	 * @return the shopName
	 */
	public String getShopName() {
		return shopName;
	}

	/**
	 * @param shopName the shopName to set
	 */
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the careOf
	 */
	public String getCareOf() {
		return careOf;
	}

	/**
	 * @param careOf the careOf to set
	 */
	public void setCareOf(String careOf) {
		this.careOf = careOf;
	}

	/**
	 * @return the msisdn
	 */
	public String getMsisdn() {
		return msisdn;
	}

	/**
	 * @param msisdn the msisdn to set
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	/**
	 * @return the circleId
	 */
	public String getCircleId() {
		return circleId;
	}

	/**
	 * @param circleId the circleId to set
	 */
	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	/**
	 * @return the dob
	 */
	public String getDob() {
		return dob;
	}

	/**
	 * @param dob the dob to set
	 */
	public void setDob(String dob) {
		this.dob = dob;
	}

}
