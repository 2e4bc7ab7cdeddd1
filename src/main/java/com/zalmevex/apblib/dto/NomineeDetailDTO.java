/*
 * Holds a nominee's identity, relationship, birth date and postal address as string fields that
 * Gson maps to the JSON keys in each @SerializedName. The getters and setters only read or assign
 * their own field. No value is validated, trimmed or defaulted, so an absent key leaves its field
 * null and a set value is written exactly as given.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class NomineeDetailDTO {

	/**
	 * The address spans four free-text lines, nomineeAddress1 to nomineeAddress4, plus separate
	 * city, district, state, country and zip. None is required, and nothing here joins them.
	 */
	@SerializedName("nomineeAddress1")
	private String nomineeAddress1;

	@SerializedName("nomineeAddress2")
	private String nomineeAddress2;

	@SerializedName("nomineeAddress3")
	private String nomineeAddress3;

	@SerializedName("nomineeAddress4")
	private String nomineeAddress4;

	@SerializedName("nomineeCity")
	private String nomineeCity;

	@SerializedName("nomineeCountry")
	private String nomineeCountry;

	@SerializedName("nomineeDistrict")
	private String nomineeDistrict;
	
	/**
	 * nomineeId is an opaque string with no format check, and nothing in this class generates or
	 * looks it up.
	 */
	@SerializedName("nomineeId")
	private String nomineeId;

	@SerializedName("nomineeName")
	private String nomineeName;

	@SerializedName("nomineeRelationship")
	private String nomineeRelationship;

	@SerializedName("nomineeState")
	private String nomineeState;

	@SerializedName("nomineeZip")
	private String nomineeZip;

	/**
	 * The key is spelled nomineedateOfBirth with a lowercase d, and the field, getter and setter
	 * keep that spelling, so a reply keyed nomineeDateOfBirth would leave this null. It is a plain
	 * String with no date format enforced.
	 */
	@SerializedName("nomineedateOfBirth")
	private String nomineedateOfBirth;

	public String getNomineeAddress1() {
		return nomineeAddress1;
	}

	public String getNomineeAddress2() {
		return nomineeAddress2;
	}

	public String getNomineeAddress3() {
		return nomineeAddress3;
	}

	public String getNomineeAddress4() {
		return nomineeAddress4;
	}

	public String getNomineeCity() {
		return nomineeCity;
	}

	public String getNomineeCountry() {
		return nomineeCountry;
	}

	public String getNomineeDistrict() {
		return nomineeDistrict;
	}

	public String getNomineeId() {
		return nomineeId;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public String getNomineeRelationship() {
		return nomineeRelationship;
	}

	public String getNomineeState() {
		return nomineeState;
	}

	public String getNomineeZip() {
		return nomineeZip;
	}

	public String getNomineedateOfBirth() {
		return nomineedateOfBirth;
	}

	public void setNomineeAddress1(String nomineeAddress1) {
		this.nomineeAddress1 = nomineeAddress1;
	}

	public void setNomineeAddress2(String nomineeAddress2) {
		this.nomineeAddress2 = nomineeAddress2;
	}

	public void setNomineeAddress3(String nomineeAddress3) {
		this.nomineeAddress3 = nomineeAddress3;
	}

	public void setNomineeAddress4(String nomineeAddress4) {
		this.nomineeAddress4 = nomineeAddress4;
	}

	public void setNomineeCity(String nomineeCity) {
		this.nomineeCity = nomineeCity;
	}

	public void setNomineeCountry(String nomineeCountry) {
		this.nomineeCountry = nomineeCountry;
	}

	public void setNomineeDistrict(String nomineeDistrict) {
		this.nomineeDistrict = nomineeDistrict;
	}

	public void setNomineeId(String nomineeId) {
		this.nomineeId = nomineeId;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public void setNomineeRelationship(String nomineeRelationship) {
		this.nomineeRelationship = nomineeRelationship;
	}

	public void setNomineeState(String nomineeState) {
		this.nomineeState = nomineeState;
	}

	public void setNomineeZip(String nomineeZip) {
		this.nomineeZip = nomineeZip;
	}

	public void setNomineedateOfBirth(String nomineedateOfBirth) {
		this.nomineedateOfBirth = nomineedateOfBirth;
	}

}
