/*
 * One address entry in the CAF request's address list. It has string fields for the house, street,
 * locality, landmark, care-of line, PIN code, city, district and state, plus an Id object.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class AddressBeanList {
	private String careOf;

	private String cityName;

	private String district;

	private String houseNo;

	private Id id;

	private String landmark;

	private String locality;

	/**
	 * Held as text, so no length, digit or range rule is enforced here.
	 */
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
	 * careOf is not included in this text, so two addresses that differ only in care-of print the
	 * same.
	 */
	@Override
	public String toString() {
		return "ClassPojo [id = " + id + ", houseNo = " + houseNo + ", pinCode = " + pinCode + ", landmark = "
				+ landmark + ", stateName = " + stateName + ", cityName = " + cityName + ", locality = " + locality
				+ ", streetName = " + streetName + ", district = " + district + "]";
	}
}
