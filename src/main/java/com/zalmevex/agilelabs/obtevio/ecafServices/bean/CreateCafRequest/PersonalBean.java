/*
 * Holds an applicant's personal data: names, the father's names, title, gender, birth date and
 * age, contact numbers and email, the existing operator and number count, reference name, address
 * and number, and a transaction id. Every value except txnId is a String and is stored as given,
 * so numeric-looking fields such as age and existingNumCount are never parsed or range-checked.
 * toString prints a subset of the fields.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class PersonalBean {
	/**
	 * Holds the identity number exactly as set, with no length or format check.
	 */
	private String adharNumber;
	/**
	 * age and dob are set on their own, and nothing here keeps them consistent with each other.
	 */
	private String age;
	private String alternateNumber;
	private String callingPartyNumber;
	private String dob;
	private String email;
	/**
	 * A count kept as a String, so any arithmetic on it needs parsing first, and that parse can
	 * fail on empty or non-digit input.
	 */
	private String existingNumCount;
	private String existingOperator;
	private String fatherFirstName;
	private String fatherLastName;
	private String fatherMiddleName;
	private String firstName;
	private String gender;
	private String lastName;
	private String middleName;
	private String referenceAddress;
	private String referenceName;
	private String referenceNumber;
	private String title;
	/**
	 * Links this personal record to the same kind of transaction id used by the address, image and
	 * port-in beans.
	 */
	private TxnId txnId;

	public String getAdharNumber() {
		return adharNumber;
	}

	public String getAge() {
		return age;
	}

	public String getAlternateNumber() {
		return alternateNumber;
	}

	public String getCallingPartyNumber() {
		return callingPartyNumber;
	}

	public String getDob() {
		return dob;
	}

	public String getEmail() {
		return email;
	}

	public String getExistingNumCount() {
		return existingNumCount;
	}

	public String getExistingOperator() {
		return existingOperator;
	}

	public String getFatherFirstName() {
		return fatherFirstName;
	}

	public String getFatherLastName() {
		return fatherLastName;
	}

	public String getFatherMiddleName() {
		return fatherMiddleName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getGender() {
		return gender;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getReferenceAddress() {
		return referenceAddress;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public String getTitle() {
		return title;
	}

	public TxnId getTxnId() {
		return txnId;
	}

	public void setAdharNumber(String adharNumber) {
		this.adharNumber = adharNumber;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAlternateNumber(String alternateNumber) {
		this.alternateNumber = alternateNumber;
	}

	public void setCallingPartyNumber(String callingPartyNumber) {
		this.callingPartyNumber = callingPartyNumber;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExistingNumCount(String existingNumCount) {
		this.existingNumCount = existingNumCount;
	}

	public void setExistingOperator(String existingOperator) {
		this.existingOperator = existingOperator;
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

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setReferenceAddress(String referenceAddress) {
		this.referenceAddress = referenceAddress;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTxnId(TxnId txnId) {
		this.txnId = txnId;
	}

	/**
	 * Prints lastName, existingNumCount, fatherLastName, email, dob, age, fatherFirstName, gender,
	 * adharNumber, alternateNumber, firstName, txnId and existingOperator. It leaves out title,
	 * middleName, fatherMiddleName, callingPartyNumber and the three reference fields. Because it
	 * includes the identity number, email and birth date as plain text, anything that logs this
	 * object writes those values out.
	 */
	@Override
	public String toString() {
		return "ClassPojo [lastName = " + lastName + ", existingNumCount = "
				+ existingNumCount + ", fatherLastName = " + fatherLastName
				+ ", email = " + email + ", dob = " + dob + ", age = " + age
				+ ", fatherFirstName = " + fatherFirstName + ", gender = "
				+ gender + ", adharNumber = " + adharNumber
				+ ", alternateNumber = " + alternateNumber + ", firstName = "
				+ firstName + ", txnId = " + txnId + ", existingOperator = "
				+ existingOperator + "]";
	}
}
