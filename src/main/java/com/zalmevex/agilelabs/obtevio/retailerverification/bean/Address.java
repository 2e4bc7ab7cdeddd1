/*
 * Gson bean with ten String fields and plain accessors. Each field carries @Expose, so a Gson
 * built with excludeFieldsWithoutExposeAnnotation still writes it, and @SerializedName fixes its
 * JSON key to the field's own name. No accessor trims, checks or converts a value.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An address of the retailer sent with the POS verification: the shop address (type "SHOP")
 * or the local address (type "LOCAL").
 */
public class Address {

	@Expose
	@SerializedName("posVerificationType")
	private String posVerificationType;
	@Expose
	@SerializedName("addressType")
	private String addressType;
	@Expose
	@SerializedName("shopNumber")
	private String shopNumber;
	@Expose
	@SerializedName("streetName")
	private String streetName;
	@Expose
	@SerializedName("locality")
	private String locality;
	@Expose
	@SerializedName("landmark")
	private String landmark;
	/**
	 * Kept as text, so the pincode is sent exactly as entered; its length and digits are not
	 * checked here.
	 */
	@Expose
	@SerializedName("pincode")
	private String pincode;
	@Expose
	@SerializedName("city")
	private String city;
	@Expose
	@SerializedName("district")
	private String district;
	@Expose
	@SerializedName("state")
	private String state;

	/**
	 * Values may be null; with Gson's default settings a null field is left out of the JSON rather
	 * than written as null.
	 */
	public String getPosVerificationType() {
		return posVerificationType;
	}

	public void setPosVerificationType(String posVerificationType) {
		this.posVerificationType = posVerificationType;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getShopNumber() {
		return shopNumber;
	}

	public void setShopNumber(String shopNumber) {
		this.shopNumber = shopNumber;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public String getPincode() {
		return pincode;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
