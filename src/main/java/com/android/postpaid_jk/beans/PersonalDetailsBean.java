/*
 * Holds one customer's personal, identity, billing and reference details as a plain mutable bean
 * that other code fills through setters and reads back through getters. No method validates,
 * formats or derives anything, so each field changes only through its own setter. An unset field
 * keeps its Java default: null for every String, List, HashMap and the Integer age, false for each
 * boolean, and the zero char for gender. The class is Serializable, so an instance can go through
 * a Java object stream as long as the List and HashMap objects stored in it can be serialized too.
 * The list and map getters hand back the stored references rather than copies, so changes made
 * through them show up in the bean.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No field is marked transient, so serialization covers all of them. A List placed in
 * otherReferenceNumbers or refereePoaPoiBeans must be a serializable implementation such as
 * ArrayList, or writing the bean throws NotSerializableException.
 */
public class PersonalDetailsBean implements Serializable {

    private String adharNumber;
    private String firstName;
    private String middleName;
    private String lastName;
    private char gender;
    /**
     * The date is stored as free text with no parsing, so its format is whatever the caller
     * supplies. Changing it does not touch age or dobPresent: after setDob, getAge() is still null
     * if setAge was never called.
     */
    private String dob;
    /**
     * This is a boxed Integer, so it can be null. Unboxing getAge() into an int before setAge has
     * been called throws NullPointerException.
     */
    private Integer age;
    private String email;
    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    private String pan;
    private String callingPartyNumber;
    private String title;
    private String createdDate;
    private String modifiedDate;
    private String country;
    private String stateCode;
    private String gstCode;
    private String existingNumber;
    private String nationality;
    private String existingOperator;
    private String individualYIncome;
    private String familyYIncome;
    private String incomeProofForm;
    private String profession;
    /**
     * This count is held as a String, so it must be parsed before any arithmetic. The setter
     * accepts null or non-numeric text.
     */
    private String existingNumCount;
    private String customerRank;
    /**
     * The flag starts false, so a new bean is not consolidated until setConsolidatedBilling(true)
     * is called.
     */
    private boolean consolidatedBilling;
    private String primaryReferenceNumber;
    private String secondaryReferenceNumber;
    private String ekycDob;
    /**
     * The field is named isPWD, but its accessors are isPWD() and setPWD(boolean). Tools that map
     * by field name and tools that map by accessor name therefore see different property names.
     */
    private boolean isPWD;


    private String parentMsisdn;
    private String parentId;
    /**
     * This flag is separate from dob and nothing here keeps the two in step. dobPresent can be
     * true while dob is null, or false while dob holds a value.
     */
    private boolean dobPresent;
    private boolean qrCodeScanned;
    /**
     * The business, home and mobile slots and the general alternateNumber are stored
     * independently, and none falls back to another. alternateNumberRelationType is not tied to
     * any one of them by this class.
     */
    private String businessAlternateNumber;
    private String homeAlternateNumber;
    private String mobileAlternateNumber;

    private String alternateNumber;

    private String billedId;

    private String billType;

    /**
     * Returns the live list reference, which is null until set. Adding to the returned list
     * changes this bean's contents.
     */
    public List<RefereePoaPoiBean> getRefereePoaPoiBeans() {
        return refereePoaPoiBeans;
    }

    public void setRefereePoaPoiBeans(List<RefereePoaPoiBean> refereePoaPoiBeans) {
        this.refereePoaPoiBeans = refereePoaPoiBeans;
    }

    /**
     * Each element is a RefereePoaPoiBean, which is itself Serializable. The list can therefore
     * travel with this bean when its implementation is serializable.
     */
    private List<RefereePoaPoiBean> refereePoaPoiBeans;
    private String alternateNumberRelationType;

    /**
     * Holds reference numbers beyond the primary and secondary ones. The setter stores the
     * caller's list as is, so later edits the caller makes to that list are visible here.
     */
    private List<String> otherReferenceNumbers;

    private String reasonForMultipleCon;
    /**
     * Both keys and values are plain text, so any counts kept here must be parsed before use. The
     * getter returns this same HashMap, so putting entries into the returned map updates the bean.
     */
    private HashMap<String, String> operatorListCount;


    /**
     * The updateDobViaEkyc field is declared further down and starts false. It is independent of
     * ekycDob, which holds its own date string apart from dob.
     */
    public boolean isUpdateDobViaEkyc() {
        return updateDobViaEkyc;
    }

    public void setUpdateDobViaEkyc(boolean updateDobViaEkyc) {
        this.updateDobViaEkyc = updateDobViaEkyc;
    }

    public String getEkycDob() {
        return ekycDob;
    }

    public void setEkycDob(String ekycDob) {
        this.ekycDob = ekycDob;
    }

    private boolean updateDobViaEkyc;

    public String getAdharNumber() {
        return adharNumber;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public String getMobileAlternateNumber() {
        return mobileAlternateNumber;
    }

    public void setMobileAlternateNumber(String mobileAlternateNumber) {
        this.mobileAlternateNumber = mobileAlternateNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public char getGender() {
        return gender;
    }

    public void setGender(char gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }


    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getCallingPartyNumber() {
        return callingPartyNumber;
    }

    public void setCallingPartyNumber(String callingPartyNumber) {
        this.callingPartyNumber = callingPartyNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public boolean isQrCodeScanned() {
        return qrCodeScanned;
    }

    public void setQrCodeScanned(boolean qrCodeScanned) {
        this.qrCodeScanned = qrCodeScanned;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getGstCode() {
        return gstCode;
    }

    public void setGstCode(String gstCode) {
        this.gstCode = gstCode;
    }

    public String getExistingNumber() {
        return existingNumber;
    }

    public void setExistingNumber(String existingNumber) {
        this.existingNumber = existingNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getExistingOperator() {
        return existingOperator;
    }

    public void setExistingOperator(String existingOperator) {
        this.existingOperator = existingOperator;
    }

    public String getIndividualYIncome() {
        return individualYIncome;
    }

    public void setIndividualYIncome(String individualYIncome) {
        this.individualYIncome = individualYIncome;
    }

    public String getFamilyYIncome() {
        return familyYIncome;
    }

    public void setFamilyYIncome(String familyYIncome) {
        this.familyYIncome = familyYIncome;
    }

    public String getIncomeProofForm() {
        return incomeProofForm;
    }

    public void setIncomeProofForm(String incomeProofForm) {
        this.incomeProofForm = incomeProofForm;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getExistingNumCount() {
        return existingNumCount;
    }

    public void setExistingNumCount(String existingNumCount) {
        this.existingNumCount = existingNumCount;
    }

    public String getCustomerRank() {
        return customerRank;
    }

    public void setCustomerRank(String customerRank) {
        this.customerRank = customerRank;
    }

    public boolean isConsolidatedBilling() {
        return consolidatedBilling;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling) {
        this.consolidatedBilling = consolidatedBilling;
    }

    public String getPrimaryReferenceNumber() {
        return primaryReferenceNumber;
    }

    public void setPrimaryReferenceNumber(String primaryReferenceNumber) {
        this.primaryReferenceNumber = primaryReferenceNumber;
    }

    public String getSecondaryReferenceNumber() {
        return secondaryReferenceNumber;
    }

    public void setSecondaryReferenceNumber(String secondaryReferenceNumber) {
        this.secondaryReferenceNumber = secondaryReferenceNumber;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isDobPresent() {
        return dobPresent;
    }

    public void setDobPresent(boolean dobPresent) {
        this.dobPresent = dobPresent;
    }

    public String getBusinessAlternateNumber() {
        return businessAlternateNumber;
    }

    public void setBusinessAlternateNumber(String businessAlternateNumber) {
        this.businessAlternateNumber = businessAlternateNumber;
    }

    public String getHomeAlternateNumber() {
        return homeAlternateNumber;
    }

    public void setHomeAlternateNumber(String homeAlternateNumber) {
        this.homeAlternateNumber = homeAlternateNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getBilledId() {
        return billedId;
    }

    public void setBilledId(String billedId) {
        this.billedId = billedId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public boolean isPWD() {
        return isPWD;
    }

    public void setPWD(boolean PWD) {
        isPWD = PWD;
    }

    public List<String> getOtherReferenceNumbers() {
        return otherReferenceNumbers;
    }

    public void setOtherReferenceNumbers(List<String> otherReferenceNumbers) {
        this.otherReferenceNumbers = otherReferenceNumbers;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceAddress() {
        return referenceAddress;
    }

    public void setReferenceAddress(String referenceAddress) {
        this.referenceAddress = referenceAddress;
    }

    /**
     * These three reference fields stand alone. Setting referenceNumber does not change
     * primaryReferenceNumber, secondaryReferenceNumber or otherReferenceNumbers.
     */
    private String referenceName;
    private String referenceNumber;
    private String referenceAddress;

    public String getAlternateNumberRelationType() {
        return alternateNumberRelationType;
    }

    public void setAlternateNumberRelationType(String alternateNumberRelationType) {
        this.alternateNumberRelationType = alternateNumberRelationType;
    }

    /**
     * The accessor pair is named reasonForMultipleConnection while the field is
     * reasonForMultipleCon. Field-based and accessor-based mapping therefore use different
     * property names.
     */
    public String getReasonForMultipleConnection() {
        return reasonForMultipleCon;
    }

    public void setReasonForMultipleConnection(String reasonForMultipleCon) {
        this.reasonForMultipleCon = reasonForMultipleCon;
    }

    /**
     * Returns the live map, which is null until setOperatorListCount is called.
     */
    public HashMap<String, String> getOperatorListCount() {
        return operatorListCount;
    }

    public void setOperatorListCount(HashMap<String, String> operatorListCount) {
        this.operatorListCount = operatorListCount;
    }
}
