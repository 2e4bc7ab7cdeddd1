/*
 * Request body for a DTH recharge payment. On top of GenericRequestDTO it carries the amount,
 * biller and category, the customer's id and name, and device, location and terminal details. It
 * also carries the authorisation values mpin, otp and verificationToken. Every field is a string
 * with a plain getter and setter, and Gson writes each one under the key in its annotation.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class DTHRechargeRequestDTO extends GenericRequestDTO {

/**
 * amount is a string, not a number, so it goes into the JSON as quoted text, exactly as set.
 */
@SerializedName("amount")
private String amount;
@SerializedName("bbpsChannel")
private String bbpsChannel;
@SerializedName("biller")
private String biller;
@SerializedName("category")
private String category;
@SerializedName("customerId")
private String customerId;
/**
 * The JSON key is all lower case, customername, while the Java field is customerName; keep the
 * annotation if the field is renamed.
 */
@SerializedName("customername")
private String customerName;
@SerializedName("deviceDetails")
private String deviceDetails;
@SerializedName("geoCode")
private String geoCode;
/**
 * mpin and otp are plain strings and are written into the JSON with the rest of the body whenever
 * this object is serialized.
 */
@SerializedName("mpin")
private String mpin;
@SerializedName("otp")
private String otp;
@SerializedName("partnerId")
private String partnerId;
@SerializedName("postalCode")
private String postalCode;
@SerializedName("reference1")
private String reference1;
@SerializedName("subCategory")
private String subCategory;
/**
 * The key is terminalID with an upper-case ID, unlike the field name terminalId.
 */
@SerializedName("terminalID")
private String terminalId;
@SerializedName("verificationToken")
private String verificationToken;

public String getAmount() {
return amount;
}

public String getBbpsChannel() {
return bbpsChannel;
}

public String getBiller() {
return biller;
}

public String getCategory() {
return category;
}

public String getCustomerId() {
return customerId;
}

public String getCustomerName() {
return customerName;
}

public String getDeviceDetails() {
return deviceDetails;
}

public String getGeoCode() {
return geoCode;
}

public String getMpin() {
return mpin;
}

public String getOtp() {
return otp;
}

public String getPartnerId() {
return partnerId;
}

public String getPostalCode() {
return postalCode;
}

public String getReference1() {
return reference1;
}

public String getSubCategory() {
return subCategory;
}

public String getTerminalId() {
return terminalId;
}

public String getVerificationToken() {
return verificationToken;
}

public void setAmount(String amount) {
this.amount = amount;
}

public void setBbpsChannel(String bbpsChannel) {
this.bbpsChannel = bbpsChannel;
}

public void setBiller(String biller) {
this.biller = biller;
}

public void setCategory(String category) {
this.category = category;
}

public void setCustomerId(String customerId) {
this.customerId = customerId;
}

public void setCustomerName(String customerName) {
this.customerName = customerName;
}

public void setDeviceDetails(String deviceDetails) {
this.deviceDetails = deviceDetails;
}

public void setGeoCode(String geoCode) {
this.geoCode = geoCode;
}

public void setMpin(String mpin) {
this.mpin = mpin;
}

public void setOtp(String otp) {
this.otp = otp;
}

public void setPartnerId(String partnerId) {
this.partnerId = partnerId;
}

public void setPostalCode(String postalCode) {
this.postalCode = postalCode;
}

public void setReference1(String reference1) {
this.reference1 = reference1;
}

public void setSubCategory(String subCategory) {
this.subCategory = subCategory;
}

public void setTerminalId(String terminalId) {
this.terminalId = terminalId;
}

public void setVerificationToken(String verificationToken) {
this.verificationToken = verificationToken;
}

}
