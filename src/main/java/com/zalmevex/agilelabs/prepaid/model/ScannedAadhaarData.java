/*
 * Holds values parsed from a scan: uid, name, gender, year and date of birth, guardian name,
 * address parts such as house, street, district and pin code, and an int status code. Every string
 * field starts as an empty string, so a field the parser never set reads back as "" instead of
 * null, although each setter stores null if it is given null. The status code pairs with the
 * STATUS_ constants defined here. As an int it starts at 0, which equals STATUS_SUCCESS, so a new
 * object reports success until setStatusCode is called.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class ScannedAadhaarData {
	
	// Below are the different status codes for Returning From Scan Parsed Aadhaar Data
	 public static final int STATUS_PARSE_ERROR=1;
     /**
      * Equal to the default value of an int field, so statusCode holds this value from
      * construction.
      */
     public static final int STATUS_SUCCESS=0;
     
     /**
      * The empty-string default applies to every string field from uid through gname.
      */
     private String uid="";
     private String name="";
     private String gender="";
     private String yob="";
     private String careOf="";
     private String house="";
     private String street="";
     private String landMark="";
     private String locality="";
     private String village="";
     private String postOffice="";
     private String dist="";
     private String subdist="";
     private String state="";
     private String pinCode="";
     
     /**
      * Field for date of birth.
      */
     private String dob="";
     
     /**
      * Field for Guardian Name.
      */
     private String gname="";
     
     private int statusCode;
     
	public String getCareOf() {
		return careOf;
	}
	public String getDist() {
		return dist;
	}
	
	public String getDob() {
		return dob;
	}
	
	public String getGender() {
		return gender;
	}
	public String getGname() {
		return gname;
	}
	public String getHouse() {
		return house;
	}
	public String getLandMark() {
		return landMark;
	}
	public String getLocality() {
		return locality;
	}
	
	public String getName() {
		return name;
	}
	public String getPinCode() {
		return pinCode;
	}
	public String getPostOffice() {
		return postOffice;
	}
	
	public String getState() {
		return state;
	}
	
	public int getStatusCode() {
		return statusCode;
	}
	
	public String getStreet() {
		return street;
	}
	
	public String getSubdist() {
		return subdist;
	}
	
	public String getUid() {
		return uid;
	}
	public String getVillage() {
		return village;
	}
	public String getYob() {
		return yob;
	}
	public void setCareOf(String careOf) {
		this.careOf = careOf;
	}
	public void setDist(String dist) {
		this.dist = dist;
	}
	
	public void setDob(String dob) {
		this.dob = dob;
	}
	
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public void setLandMark(String landMark) {
		this.landMark = landMark;
	}
	public void setLocality(String locality) {
		this.locality = locality;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}
	public void setPostOffice(String postOffice) {
		this.postOffice = postOffice;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	/**
	 * Any int is accepted; nothing here checks it against STATUS_SUCCESS or STATUS_PARSE_ERROR.
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setStreet(String street) {
		this.street = street;
	}
	
	public void setSubdist(String subdist) {
		this.subdist = subdist;
	}
	
	/**
	 * Passing null replaces the empty-string default with null.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setVillage(String village) {
		this.village = village;
	}
	public void setYob(String yob) {
		this.yob = yob;
	}
	
	

}
