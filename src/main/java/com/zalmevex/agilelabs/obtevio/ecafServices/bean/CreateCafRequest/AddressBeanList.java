/*
 * Holds one address entry: house, street, locality, city, district, state, PIN, landmark and
 * care-of, all as Strings, plus an Id that groups the address type with a transaction id. Values
 * are stored exactly as given, with no checks.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class AddressBeanList {
	private String careOf;
	private String cityName;
	private String district;
	private String houseNo;
	/**
	 * id bundles the address type with a TxnId, which ties this address to a transaction.
	 */
	private Id id;
	private String landmark;
	private String locality;
	private String pinCode;
	private String stateName;
	private String streetName;

	public String getCareOf() {
		return careOf;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDistrict() {
		return district;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public Id getId() {
		return id;
	}

	public String getLandmark() {
		return landmark;
	}

	public String getLocality() {
		return locality;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getStateName() {
		return stateName;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setCareOf(String careOf) {
		this.careOf = careOf;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public void setId(Id id) {
		this.id = id;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	/**
	 * pinCode is a String, so it keeps every character it was given, including leading zeros, and
	 * no numeric check is applied.
	 */
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	/**
	 * Lists every field except careOf, and id is printed through Id.toString. For example, houseNo
	 * "12" and pinCode "000123" with everything else null give "ClassPojo [id = null, houseNo =
	 * 12, pinCode = 000123, landmark = null, ...]".
	 */
	@Override
	public String toString() {
		return "ClassPojo [id = " + id + ", houseNo = " + houseNo
				+ ", pinCode = " + pinCode + ", landmark = " + landmark
				+ ", stateName = " + stateName + ", cityName = " + cityName
				+ ", locality = " + locality + ", streetName = " + streetName
				+ ", district = " + district + "]";
	}
}
