/*
 * Holds the customer's personal details for a create-CAF request: Aadhaar number, the customer's
 * and father's names, date of birth, age, gender, title, contact numbers, email, existing-operator
 * data, a reference contact and a TxnId. Every value except txnId is a string, and no setter
 * trims, parses or validates its input. toString gives a one-line summary of the values.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf.CreateCafRequest;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.TxnId;

public class PersonalBean {
    private String adharNumber;
    /**
     * Age is kept as text, so values such as 25 and 025 stay distinct, and nothing limits the
     * range.
     */
    private String age;
    private String alternateNumber;
    private String callingPartyNumber;
    /**
     * The date of birth is a string in whatever format the caller supplies; nothing here relates
     * it to age.
     */
    private String dob;
    private String email;
    /**
     * A count held as text; it is never parsed, so a non-numeric value is stored unchanged.
     */
    private String existingNumCount;
    private String existingOperator;
    /**
     * The father's name is split into first, middle and last fields, in the same way as the
     * customer's own name fields below.
     */
    private String fatherFirstName;
    private String fatherLastName;
    private String fatherMiddleName;
    private String firstName;
    private String gender;
    private String lastName;
    private String middleName;
    /**
     * The three reference fields hold a separate contact's address, name and number.
     */
    private String referenceAddress;
    private String referenceName;
    private String referenceNumber;
    private String title;
    /**
     * Unlike the string fields, this links the personal details to a TxnId object.
     */
    private TxnId txnId;

    public String getAdharNumber() {
        return this.adharNumber;
    }

    public String getAge() {
        return this.age;
    }

    public String getAlternateNumber() {
        return this.alternateNumber;
    }

    public String getCallingPartyNumber() {
        return this.callingPartyNumber;
    }

    public String getDob() {
        return this.dob;
    }

    public String getEmail() {
        return this.email;
    }

    public String getExistingNumCount() {
        return this.existingNumCount;
    }

    public String getExistingOperator() {
        return this.existingOperator;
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

    public String getGender() {
        return this.gender;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public String getReferenceAddress() {
        return this.referenceAddress;
    }

    public String getReferenceName() {
        return this.referenceName;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public TxnId getTxnId() {
        return this.txnId;
    }

    /**
     * Stores the Aadhaar number as given, with no format or length check.
     */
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
     * Concatenates a subset of fields in a fixed order starting with lastName. Values print as
     * given, so the Aadhaar number, email and date of birth appear in full in the result, and null
     * fields print as null.
     */
    public String toString() {
        return "ClassPojo [lastName = " + this.lastName + ", existingNumCount = " + this.existingNumCount + ", fatherLastName = " + this.fatherLastName + ", email = " + this.email + ", dob = " + this.dob + ", age = " + this.age + ", fatherFirstName = " + this.fatherFirstName + ", gender = " + this.gender + ", adharNumber = " + this.adharNumber + ", alternateNumber = " + this.alternateNumber + ", firstName = " + this.firstName + ", txnId = " + this.txnId + ", existingOperator = " + this.existingOperator + "]";
    }
}
