/*
 * Serializable record of one customer's personal data for an inbox entry, holding the nested
 * transaction bean. The list adapter reads the name parts, the butterfly flag and the transaction
 * bean to build each row; the other fields are only stored and returned. Serialization also covers
 * the nested InboxTransactionBean, which implements Serializable too.
 */
package com.android.postpaid_jk.inbox.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields changes it, and earlier serialized forms then fail to read.
 */
public class InboxPersonalDetailsBean implements Serializable {
    private String adharNumber;
    private String alternateNumber;
    private String billType;
    /**
     * When true, the list adapter underlines this row's status and makes it clickable; when false,
     * the status is plain and its listener is cleared.
     */
    private boolean butterfly;
    private boolean consolidatedBilling;
    private String dob;
    private boolean editable;
    private String email;
    private String existingNumCount;
    private String existingOperator;
    private String fatherFirstName;
    private String fatherLastName;
    private String fatherMiddleName;
    private String firstName;
    /**
     * A primitive char; if never set, it holds the default value zero rather than any letter.
     */
    private char gender;
    private String incomeProofForm;
    private String lastName;
    /**
     * When blank, the list adapter leaves it out of the displayed name.
     */
    private String middleName;
    private String pan;
    private String profession;
    private String referenceAddress;
    private String referenceName;
    private String referenceNumber;
    private String title;
    /**
     * Despite the name, this holds the whole transaction bean, not an id. The list adapter
     * dereferences it for every row, so it must be set before binding.
     */
    private InboxTransactionBean txnId;
    /**
     * The field keeps the is prefix but its accessors are isRepushEligible and setRepushEligible,
     * so field-based and accessor-based mapping name this property differently.
     */
    private boolean isRepushEligible;

    public String getAdharNumber() {
        return adharNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getBillType() {
        return billType;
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

    public char getGender() {
        return gender;
    }

    public String getIncomeProofForm() {
        return incomeProofForm;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPan() {
        return pan;
    }

    public String getProfession() {
        return profession;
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

    public InboxTransactionBean getTxnId() {
        return txnId;
    }

    public boolean isButterfly() {
        return butterfly;
    }

    public boolean isConsolidatedBilling() {
        return consolidatedBilling;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isRepushEligible() {
        return isRepushEligible;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setButterfly(boolean butterfly) {
        this.butterfly = butterfly;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling) {
        this.consolidatedBilling = consolidatedBilling;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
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

    public void setGender(char gender) {
        this.gender = gender;
    }

    public void setIncomeProofForm(String incomeProofForm) {
        this.incomeProofForm = incomeProofForm;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setProfession(String profession) {
        this.profession = profession;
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

    public void setRepushEligible(boolean repushEligible) {
        isRepushEligible = repushEligible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxnId(InboxTransactionBean txnId) {
        this.txnId = txnId;
    }
}
