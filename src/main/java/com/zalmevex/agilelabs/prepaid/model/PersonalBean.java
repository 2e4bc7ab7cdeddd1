/*
 * Holds one user's personal, family-name, contact, disability, proof-document, reference and
 * referee details in mutable fields, each with a getter and setter, plus a TxnId object. Most
 * getters return the stored value untouched, so unset wrapper and String fields read as null and
 * sameAddress reads as false. The first, middle and last name getters and the three father-name
 * getters go through Utils.hasText and return an empty string when it fails, so callers can join
 * name parts without null checks. Nothing is parsed or validated here: ages, dates, counts and
 * percentages are all kept as the text supplied. toString prints only part of the fields.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.List;

/**
 * 
 * This class is a bean for storing the personal information of the user.
 * 
 **/
public class PersonalBean {

    /**
     * Kept exactly as set; this class checks neither its length nor its format.
     */
    private String adharNumber;
    /**
     * Age is a String, so a value such as "25" or any other text round-trips unchanged; callers
     * that need a number must parse it and handle a parse failure themselves.
     */
    private String age;
    private String alternateNumber;
    private String businessContact;
    private String callingPartyNumber;
    private String country;
    private String customerConsentDoneVia;
    /**
     * Date of birth is plain text in whatever format the setter received, and it is not checked
     * against age.
     */
    private String dob;
    private String email;
    /**
     * A count held as text, not an int, so "0" and an unset null are different states.
     */
    private String existingNumCount;
    private String existingOperator;
    /**
     * This field, the other father-name fields and the user's own name fields may hold null or
     * blank text; only their getters turn that into an empty string, so toString, which reads the
     * fields directly, can still print null.
     */
    private String fatherFirstName;
    private String fatherLastName;
    private String fatherMiddleName;
    private String firstName;

    private String gender;
    /**
     * Wrapper Boolean with three states: null for not set, TRUE and FALSE; unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean hasEyeDisability;
    private String homeContact;
    /**
     * The explicit null matches the default for an object field, and it stays null until
     * setIsComingFromHomeCountry is called.
     */
    private Boolean isComingFromHomeCountry = null;
    /**
     * Exposed as getPwd and setPwd rather than getIsPwd, so JavaBeans introspection sees a
     * property called pwd, not isPwd.
     */
    private Boolean isPwd;
    private String lastName;
    private String middleName;
    private String mobileContact;
    private String nationality;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * an edit made through either side changes the one shared list.
     */
    private List<String> otherReferenceNumbers;
    /**
     * The poa fields and the matching poi fields below form two parallel groups of six strings:
     * expiry date, issuing authority, issue date, number, place and type, with the dates kept as
     * text.
     */
    private String poaExpiryDate;
    private String poaIssueAuthority;
    private String poaIssueDate;
    private String poaNumber;
    private String poaPlace;
    private String poaType;
    private String poiExpiryDate;
    private String poiIssueAuthority;
    private String poiIssueDate;
    private String poiNumber;
    private String poiPlace;
    private String poiType;
    private String profession;
    /**
     * Percentage kept as text; this class enforces no range such as 0 to 100.
     */
    private String pwdPercentage;
    private String pwdType;
    /**
     * The four referee fields hold a number and a type for each of the poa and poi documents,
     * separate from this user's own poa and poi fields.
     */
    private String refereePoaNumber;
    private String refereePoaType;
    private String refereePoiNumber;
    private String refereePoiType;
    private String referenceAddress;
    private String referenceName;
    private String referenceNumber;
    private String relation;
    /**
     * Primitive boolean, so it cannot be null and starts as false; its accessor is isSameAddress
     * rather than a get method.
     */
    private boolean sameAddress;
    private String title;
    /**
     * Held as a TxnId object rather than a String; toString embeds it through string
     * concatenation, which prints null when it is unset.
     */
    private TxnId txnId;
    private String type;
    /**
     * Null until set, which is a different state from FALSE.
     */
    private Boolean videoRequired;

    public String getAdharNumber() {
	return adharNumber;
    }

    public String getAge() {
	return age;
    }

    public String getAlternateNumber() {
	return alternateNumber;
    }

    public String getBusinessContact() {
	return businessContact;
    }

    public String getCallingPartyNumber() {
	return callingPartyNumber;
    }

    public String getCountry() {
	return country;
    }

    public String getCustomerConsentDoneVia() {
	return customerConsentDoneVia;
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

    /**
     * Returns the stored value when Utils.hasText accepts it and an empty string otherwise; the
     * other father-name getters and the first, middle and last name getters follow the same rule.
     */
    public String getFatherFirstName() {
	return Utils.hasText(fatherFirstName) ? fatherFirstName : "";
    }

    public String getFatherLastName() {
	return Utils.hasText(fatherLastName) ? fatherLastName : "";
    }

    public String getFatherMiddleName() {
	return Utils.hasText(fatherMiddleName) ? fatherMiddleName : "";
    }

    public String getFirstName() {
	return Utils.hasText(firstName) ? firstName : "";
    }

    public String getGender() {
	return gender;
    }

    public Boolean getHasEyeDisability() {
	return hasEyeDisability;
    }

    public String getHomeContact() {
	return homeContact;
    }

    /**
     * May return null, so unboxing the result straight into a boolean condition throws when the
     * flag was never set.
     */
    public Boolean getIsComingFromHomeCountry() {
	return isComingFromHomeCountry;
    }

    public String getLastName() {
	return Utils.hasText(lastName) ? lastName : "";
    }

    public String getMiddleName() {
	return Utils.hasText(middleName) ? middleName : "";
    }

    public String getMobileContact() {
	return mobileContact;
    }

    public String getNationality() {
	return nationality;
    }

    /**
     * Returns the live list, not a copy, or null when no list was set.
     */
    public List<String> getOtherReferenceNumbers() {
	return otherReferenceNumbers;
    }

    public String getPoaExpiryDate() {
	return poaExpiryDate;
    }

    public String getPoaIssueAuthority() {
	return poaIssueAuthority;
    }

    public String getPoaIssueDate() {
	return poaIssueDate;
    }

    public String getPoaNumber() {
	return poaNumber;
    }

    public String getPoaPlace() {
	return poaPlace;
    }

    public String getPoaType() {
	return poaType;
    }

    public String getPoiExpiryDate() {
	return poiExpiryDate;
    }

    public String getPoiIssueAuthority() {
	return poiIssueAuthority;
    }

    public String getPoiIssueDate() {
	return poiIssueDate;
    }

    public String getPoiNumber() {
	return poiNumber;
    }

    public String getPoiPlace() {
	return poiPlace;
    }

    public String getPoiType() {
	return poiType;
    }

    public String getProfession() {
	return profession;
    }

    /**
     * Returns the isPwd field, which may be null.
     */
    public Boolean getPwd() {
	return isPwd;
    }

    public String getPwdPercentage() {
	return pwdPercentage;
    }

    public String getPwdType() {
	return pwdType;
    }

    public String getRefereePoaNumber() {
	return refereePoaNumber;
    }

    public String getRefereePoaType() {
	return refereePoaType;
    }

    public String getRefereePoiNumber() {
	return refereePoiNumber;
    }

    public String getRefereePoiType() {
	return refereePoiType;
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

    public String getRelation() {
	return relation;
    }

    public String getTitle() {
	return title;
    }

    public TxnId getTxnId() {
	return txnId;
    }

    public String getType() {
	return type;
    }

    public Boolean getVideoRequired() {
	return videoRequired;
    }

    public boolean isSameAddress() {
	return sameAddress;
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

    public void setBusinessContact(String businessContact) {
	this.businessContact = businessContact;
    }

    public void setCallingPartyNumber(String callingPartyNumber) {
	this.callingPartyNumber = callingPartyNumber;
    }

    public void setCountry(String country) {
	this.country = country;
    }

    public void setCustomerConsentDoneVia(String customerConsentDoneVia) {
	this.customerConsentDoneVia = customerConsentDoneVia;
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

    /**
     * Stores the raw value, null or blank included; the fallback to an empty string happens only
     * on read, in getFirstName.
     */
    public void setFirstName(String firstName) {
	this.firstName = firstName;
    }

    public void setGender(String gender) {
	this.gender = gender;
    }

    public void setHasEyeDisability(Boolean hasEyeDisability) {
	this.hasEyeDisability = hasEyeDisability;
    }

    public void setHomeContact(String homeContact) {
	this.homeContact = homeContact;
    }

    public void setIsComingFromHomeCountry(Boolean isComingFromHomeCountry) {
	this.isComingFromHomeCountry = isComingFromHomeCountry;
    }

    public void setLastName(String lastName) {
	this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
	this.middleName = middleName;
    }

    public void setMobileContact(String mobileContact) {
	this.mobileContact = mobileContact;
    }

    public void setNationality(String nationality) {
	this.nationality = nationality;
    }

    /**
     * No defensive copy is taken, so the caller keeps sharing the list with this bean.
     */
    public void setOtherReferenceNumbers(List<String> otherReferenceNumbers) {
	this.otherReferenceNumbers = otherReferenceNumbers;
    }

    public void setPoaExpiryDate(String poaExpiryDate) {
	this.poaExpiryDate = poaExpiryDate;
    }

    public void setPoaIssueAuthority(String poaIssueAuthority) {
	this.poaIssueAuthority = poaIssueAuthority;
    }

    public void setPoaIssueDate(String poaIssueDate) {
	this.poaIssueDate = poaIssueDate;
    }

    public void setPoaNumber(String poaNumber) {
	this.poaNumber = poaNumber;
    }

    public void setPoaPlace(String poaPlace) {
	this.poaPlace = poaPlace;
    }

    public void setPoaType(String poaType) {
	this.poaType = poaType;
    }

    public void setPoiExpiryDate(String poiExpiryDate) {
	this.poiExpiryDate = poiExpiryDate;
    }

    public void setPoiIssueAuthority(String poiIssueAuthority) {
	this.poiIssueAuthority = poiIssueAuthority;
    }

    public void setPoiIssueDate(String poiIssueDate) {
	this.poiIssueDate = poiIssueDate;
    }

    public void setPoiNumber(String poiNumber) {
	this.poiNumber = poiNumber;
    }

    public void setPoiPlace(String poiPlace) {
	this.poiPlace = poiPlace;
    }

    public void setPoiType(String poiType) {
	this.poiType = poiType;
    }

    public void setProfession(String profession) {
	this.profession = profession;
    }

    public void setPwd(Boolean isPwd) {
	this.isPwd = isPwd;
    }

    public void setPwdPercentage(String pwdPercentage) {
	this.pwdPercentage = pwdPercentage;
    }

    public void setPwdType(String pwdType) {
	this.pwdType = pwdType;
    }

    public void setRefereePoaNumber(String refereePoaNumber) {
	this.refereePoaNumber = refereePoaNumber;
    }

    public void setRefereePoaType(String refereePoaType) {
	this.refereePoaType = refereePoaType;
    }

    public void setRefereePoiNumber(String refereePoiNumber) {
	this.refereePoiNumber = refereePoiNumber;
    }

    public void setRefereePoiType(String refereePoiType) {
	this.refereePoiType = refereePoiType;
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

    public void setRelation(String relation) {
	this.relation = relation;
    }

    /**
     * Takes a primitive, so there is no way to return this flag to an unset state.
     */
    public void setSameAddress(boolean sameAddress) {
	this.sameAddress = sameAddress;
    }

    public void setTitle(String title) {
	this.title = title;
    }

    public void setTxnId(TxnId txnId) {
	this.txnId = txnId;
    }

    public void setType(String type) {
	this.type = type;
    }

    public void setVideoRequired(Boolean videoRequired) {
	this.videoRequired = videoRequired;
    }

    @Override
    public String toString() {
	// Builds its text from thirteen fields read directly, so the name fields print as null rather
	// than the empty strings their getters give, and the poa, poi, reference and disability fields
	// are left out; the label reads ClassPojo, not the class name.
	return "ClassPojo [lastName = " + lastName + ", existingNumCount = " + existingNumCount + ", fatherLastName = "
		+ fatherLastName + ", email = " + email + ", dob = " + dob + ", age = " + age
		+ ", fatherFirstName = " + fatherFirstName + ", gender = " + gender + ", adharNumber = " + adharNumber
		+ ", alternateNumber = " + alternateNumber + ", firstName = " + firstName + ", txnId = " + txnId
		+ ", existingOperator = " + existingOperator + "]";
    }
}
