/*
 * Holds a guardian's name, relationship, birth date, age and postal address as string fields. Gson
 * maps them to and from the JSON keys of the same spelling given by each @SerializedName. Each
 * getter and setter touches only its own field, with no validation, trimming or cross-field
 * checks, so whatever text is set is exactly what gets written.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GuardianDetailDTO {

	/**
	 * The address is split across four free-text lines, guardianAddress1 to guardianAddress4, with
	 * city, district, state, country and zip held separately. Nothing here combines them into one
	 * string or requires any line to be filled.
	 */
	@SerializedName("guardianAddress1")
	private String guardianAddress1;

	@SerializedName("guardianAddress2")
	private String guardianAddress2;

	@SerializedName("guardianAddress3")
	private String guardianAddress3;

	@SerializedName("guardianAddress4")
	private String guardianAddress4;

	/**
	 * Stored as text rather than a number, so no range is enforced. It is also independent of
	 * guardianDateOfBirth: nothing here derives one from the other or checks that they agree.
	 */
	@SerializedName("guardianAge")
	private String guardianAge;

	@SerializedName("guardianCity")
	private String guardianCity;

	@SerializedName("guardianCountry")
	private String guardianCountry;

	/**
	 * A plain String with no date type or format check, so the JSON carries whatever format the
	 * caller set.
	 */
	@SerializedName("guardianDateOfBirth")
	private String guardianDateOfBirth;

	@SerializedName("guardianDistrict")
	private String guardianDistrict;

	@SerializedName("guardianName")
	private String guardianName;

	@SerializedName("guardianRelationship")
	private String guardianRelationship;

	@SerializedName("guardianState")
	private String guardianState;

	@SerializedName("guardianZip")
	private String guardianZip;

	public String getGuardianAddress1() {
		return guardianAddress1;
	}

	public String getGuardianAddress2() {
		return guardianAddress2;
	}

	public String getGuardianAddress3() {
		return guardianAddress3;
	}

	public String getGuardianAddress4() {
		return guardianAddress4;
	}

	public String getGuardianAge() {
		return guardianAge;
	}

	public String getGuardianCity() {
		return guardianCity;
	}

	public String getGuardianCountry() {
		return guardianCountry;
	}

	public String getGuardianDateOfBirth() {
		return guardianDateOfBirth;
	}

	public String getGuardianDistrict() {
		return guardianDistrict;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public String getGuardianRelationship() {
		return guardianRelationship;
	}

	public String getGuardianState() {
		return guardianState;
	}

	public String getGuardianZip() {
		return guardianZip;
	}

	public void setGuardianAddress1(String guardianAddress1) {
		this.guardianAddress1 = guardianAddress1;
	}

	public void setGuardianAddress2(String guardianAddress2) {
		this.guardianAddress2 = guardianAddress2;
	}

	public void setGuardianAddress3(String guardianAddress3) {
		this.guardianAddress3 = guardianAddress3;
	}

	public void setGuardianAddress4(String guardianAddress4) {
		this.guardianAddress4 = guardianAddress4;
	}

	public void setGuardianAge(String guardianAge) {
		this.guardianAge = guardianAge;
	}

	public void setGuardianCity(String guardianCity) {
		this.guardianCity = guardianCity;
	}

	public void setGuardianCountry(String guardianCountry) {
		this.guardianCountry = guardianCountry;
	}

	public void setGuardianDateOfBirth(String guardianDateOfBirth) {
		this.guardianDateOfBirth = guardianDateOfBirth;
	}

	public void setGuardianDistrict(String guardianDistrict) {
		this.guardianDistrict = guardianDistrict;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public void setGuardianRelationship(String guardianRelationship) {
		this.guardianRelationship = guardianRelationship;
	}

	public void setGuardianState(String guardianState) {
		this.guardianState = guardianState;
	}

	public void setGuardianZip(String guardianZip) {
		this.guardianZip = guardianZip;
	}

}
