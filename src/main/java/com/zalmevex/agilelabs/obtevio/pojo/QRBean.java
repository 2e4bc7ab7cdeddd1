/*
 * Mutable bean for one person's details: a name and a father's name split into first, middle and
 * last parts, dob and yob, gender, a married flag, an adharNumber and a local address split into
 * city, district, house number, landmark, locality, pin, state and street. Each accessor reads or
 * writes one field with no checks or conversion, so values come back exactly as they were set.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class QRBean {

	private String adharNumber;
	/**
	 * dob is held as text; nothing here parses it or keeps it consistent with yob.
	 */
	private String dob;
	private String fatherFirstName;
	private String fatherLastName;
	private String fatherMiddleName;
	private String firstName;
	private char gender;
	/**
	 * Defaults to false until setIsGirlMarried is called, and is read back through
	 * isGirlMarried().
	 */
	private boolean isGirlMarried;
	private String lastName;

	/**
	 * The address parts are separate Strings with no combined form; localPin is text, so a leading
	 * zero in a pin survives.
	 */
	private String localCity;
	private String localDistrict;
	private String localHouseNo;
	private String localLandmark;
	private String localLocality;
	private String localPin;
	private String localState;
	private String localStreetName;

	private String middleName;
	/**
	 * yob is text as well, stored independently of dob, so setting one never updates the other.
	 */
	private String yob;

	public String getAdharNumber() {
		return this.adharNumber;
	}

	public String getDob() {
		return this.dob;
	}

	public String getFatherFirstName() {
		return this.fatherFirstName;
	}

	public String getFatherLastName() {
		return this.fatherLastName;
	}

	public String getFatherMiddleName() {
		return this.fatherMiddleName;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public char getGender() {
		return this.gender;
	}

	public String getLastName() {
		return this.lastName;
	}
	
	public String getLocalCity() {
		return this.localCity;
	}

	public String getLocalDistrict() {
		return this.localDistrict;
	}

	public String getLocalHouseNo() {
		return this.localHouseNo;
	}

	public String getLocalLandmark() {
		return this.localLandmark;
	}

	public String getLocalLocality() {
		return this.localLocality;
	}

	public String getLocalPin() {
		return this.localPin;
	}
	
	public String getLocalState() {
		return this.localState;
	}

	public String getLocalStreetName() {
		return this.localStreetName;
	}

	public String getMiddleName() {
		return this.middleName;
	}

	public String getYob() {
		return this.yob;
	}

	public boolean isGirlMarried() {
		return this.isGirlMarried;
	}

	public void setAdharNumber(String adharNumber) {
		this.adharNumber = adharNumber;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setFatherFirstName(String fatherFirstName) {
		this.fatherFirstName = fatherFirstName;
	}

	public void setFatherLastName(String fatherLastName) {
		this.fatherLastName = fatherLastName;
	}

	public void setFatherMiddleName(String fatherMiddleName) {
		this.fatherMiddleName = fatherMiddleName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGender(char gender) {
		this.gender = gender;
	}

	public void setIsGirlMarried(boolean isGirlMarried) {
		this.isGirlMarried = isGirlMarried;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	public void setLocalCity(String localCity) {
		this.localCity = localCity;
	}

	public void setLocalDistrict(String localDistrict) {
		this.localDistrict = localDistrict;
	}

	public void setLocalHouseNo(String localHouseNo) {
		this.localHouseNo = localHouseNo;
	}

	public void setLocalLandmark(String localLandmark) {
		this.localLandmark = localLandmark;
	}

	public void setLocalLocality(String localLocality) {
		this.localLocality = localLocality;
	}

	public void setLocalPin(String localPin) {
		this.localPin = localPin;
	}
	
	public void setLocalState(String localState) {
		this.localState = localState;
	}

	public void setLocalStreetName(String localStreetName) {
		this.localStreetName = localStreetName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setYob(String yob) {
		this.yob = yob;
	}

}
