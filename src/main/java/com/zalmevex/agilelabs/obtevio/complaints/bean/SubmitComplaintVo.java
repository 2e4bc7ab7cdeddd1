/*
 * Holds the fields of a complaint submission as plain strings, with matching getters and setters
 * and no validation, so any field left unset reads back as null.
 */
package com.zalmevex.agilelabs.obtevio.complaints.bean;

public class SubmitComplaintVo {
	/**
	 * The fields have no access modifier, so other classes in this package can read or write them
	 * directly and bypass the setters.
	 */
	String address;
	String circleCode;
	String complaintId;
	String complaintTypeId;
	String customerNumber;
	String description;
	/**
	 * The coordinates are kept as text, and nothing here parses or range-checks them, so any
	 * string is stored exactly as given.
	 */
	String latitude;
	String longitude;
	String retailerNumber;

	public String getAddress() {
		return this.address;
	}

	public String getCircleCode() {
		return this.circleCode;
	}

	public String getComplaintId() {
		return this.complaintId;
	}

	public String getComplaintTypeId() {
		return this.complaintTypeId;
	}

	public String getCustomerNumber() {
		return this.customerNumber;
	}

	public String getDescription() {
		return this.description;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getRetailerNumber() {
		return this.retailerNumber;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	public void setComplaintId(String complaintId) {
		this.complaintId = complaintId;
	}

	public void setComplaintTypeId(String complaintTypeId) {
		this.complaintTypeId = complaintTypeId;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setRetailerNumber(String retailerNumber) {
		this.retailerNumber = retailerNumber;
	}

}
