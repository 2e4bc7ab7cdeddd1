package com.zalmevex.agilelabs.obtevio.pojo;

/**
 * POJO class For Submit Complaint Request
 */

public class SubmitComplaintVo {
	
	/**
	 * All fields, including latitude and longitude, are Strings and are sent as set, with no
	 * format checks.
	 */
	String address;
	
	String circleCode;
	
	String complaintId;
	
	String complaintTypeId;
	
	String customerNumber;
	
	String description;
	
	/**
	 * Latitude and longitude are set independently, so one can be present without the other.
	 */
	String latitude;
	
	String longitude;
	
	String retailerNumber;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @return the circleCode
	 */
	public String getCircleCode() {
		return circleCode;
	}

	/**
	 * @return the complaintId
	 */
	public String getComplaintId() {
		return complaintId;
	}

	/**
	 * @return the complaintTypeId
	 */
	public String getComplaintTypeId() {
		return complaintTypeId;
	}

	/**
	 * @return the customerNumber
	 */
	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}
	
	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * @return the retailerNumber
	 */
	public String getRetailerNumber() {
		return retailerNumber;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @param circleCode the circleCode to set
	 */
	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	/**
	 * @param complaintId the complaintId to set
	 */
	public void setComplaintId(String complaintId) {
		this.complaintId = complaintId;
	}

	/**
	 * @param complaintTypeId the complaintTypeId to set
	 */
	public void setComplaintTypeId(String complaintTypeId) {
		this.complaintTypeId = complaintTypeId;
	}

	/**
	 * @param customerNumber the customerNumber to set
	 */
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	
	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @param retailerNumber the retailerNumber to set
	 */
	public void setRetailerNumber(String retailerNumber) {
		this.retailerNumber = retailerNumber;
	}
	

}
