/*
 * Holds a point-of-sale code, a unique code, a name, a street address and a pin code. Every string
 * field except pinCode starts as an empty string, so an unset value reads as "". getPosPinCode
 * returns null until setPosPinCode is called.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

public class Result {

	private String posCode = "";
	private String uniquePosCode = "";
	private String posName = "";
	private String streetAddress = "";
	private String pinCode;

	public String getPosCode() {
		return posCode;
	}

	public String getPosName() {
		return posName;
	}

	public String getPosPinCode() {
		return pinCode;
	}

	/**
	 * The stored address passes through CommonUtilities.nullToEmpty on every read, so the getter can differ
	 * from what was set.
	 */
	public String getStreetAddress() {
		return CommonUtilities.nullToEmpty(streetAddress);
	}

	public String getUniquePosCode() {
		return uniquePosCode;
	}

	/**
	 * Passing null here replaces the empty default, so getPosCode can then return null.
	 */
	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public void setPosName(String posName) {
		this.posName = posName;
	}

	/**
	 * The accessor pair uses the name PosPinCode but writes the field pinCode.
	 */
	public void setPosPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public void setUniquePosCode(String uniquePosCode) {
		this.uniquePosCode = uniquePosCode;
	}
}
