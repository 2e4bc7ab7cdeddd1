/*
 * Carries a customer's bank-related form data as a plain get/set bean. That data includes income
 * figures, parents' and guardian's names, nominee details, marital status, occupation, PAN,
 * consent and an mPin. Every value except fciAmount is a String and is stored exactly as given. No
 * format, range or presence check is done here. Two accessor pairs,
 * getNomineeRelation/setNomineeRelation and getNomineeRelationship/setNomineeRelationship, share
 * one field.
 */
package com.android.postpaid_jk.customForm.beans;

public class BankDetailsBean {
    /**
     * Income amounts are kept as text, so any parsing or validation happens wherever they are
     * read.
     */
    private String agricultureIncome;
    private String annualIncome;
    private String dbConsent;
    private String fatherName;
    /**
     * A boxed Integer, so null stands for "not set" apart from a real zero. Unboxing a null value
     * into an int throws NullPointerException.
     */
    private Integer fciAmount;
    private String gaurdainFname;
    /**
     * Dates of birth are free strings. No date format is checked here.
     */
    private String gaurdianDob;
    private String gaurdianLastName;
    private String gaurdianMiddleName;
    private String maritalStatus;
    private String motherMaidenName;
    private String motherName;
    private String nomineeDob;
    private String nomineeFirstName;
    private String nomineeLastName;
    private String nomineeMiddleName;
    /**
     * This is the single storage slot behind both the Relation and the Relationship accessor
     * pairs.
     */
    private String nomineeRelation;
    private String occupation;
    private String otherIncome;
    private String pan;
    private String mPin;

    public String getAgricultureIncome() {
        return agricultureIncome;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getDbConsent() {
        return dbConsent;
    }

    public String getFatherName() {
        return fatherName;
    }

    public Integer getFciAmount() {
        return fciAmount;
    }

    public String getGaurdainFname() {
        return gaurdainFname;
    }

    public String getGaurdianDob() {
        return gaurdianDob;
    }

    public String getGaurdianLastName() {
        return gaurdianLastName;
    }

    public String getGaurdianMiddleName() {
        return gaurdianMiddleName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMotherMaidenName() {
        return motherMaidenName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNomineeDob() {
        return nomineeDob;
    }

    public String getNomineeFirstName() {
        return nomineeFirstName;
    }

    public String getNomineeLastName() {
        return nomineeLastName;
    }

    public String getNomineeMiddleName() {
        return nomineeMiddleName;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    /**
     * Alias of getNomineeRelation. Both return the same field.
     */
    public String getNomineeRelationship() {
        return nomineeRelation;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOtherIncome() {
        return otherIncome;
    }

    public String getPan() {
        return pan;
    }

    /**
     * The accessors keep the field's lowercase m after get and set.
     */
    public String getmPin() {
        return mPin;
    }

    public void setAgricultureIncome(String agricultureIncome) {
        this.agricultureIncome = agricultureIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setDbConsent(String dbConsent) {
        this.dbConsent = dbConsent;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    /**
     * Accepts null, which clears the amount back to "not set".
     */
    public void setFciAmount(Integer fciAmount) {
        this.fciAmount = fciAmount;
    }

    public void setGaurdainFname(String gaurdainFname) {
        this.gaurdainFname = gaurdainFname;
    }

    public void setGaurdianDob(String gaurdianDob) {
        this.gaurdianDob = gaurdianDob;
    }

    public void setGaurdianLastName(String gaurdianLastName) {
        this.gaurdianLastName = gaurdianLastName;
    }

    public void setGaurdianMiddleName(String gaurdianMiddleName) {
        this.gaurdianMiddleName = gaurdianMiddleName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeFirstName(String nomineeFirstName) {
        this.nomineeFirstName = nomineeFirstName;
    }

    public void setNomineeLastName(String nomineeLastName) {
        this.nomineeLastName = nomineeLastName;
    }

    public void setNomineeMiddleName(String nomineeMiddleName) {
        this.nomineeMiddleName = nomineeMiddleName;
    }

    /**
     * Writes the same field as setNomineeRelationship. Whichever of the two runs last decides the
     * value.
     */
    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    /**
     * Alias setter. It overwrites nomineeRelation, so setting both with different values keeps
     * only the later one.
     */
    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelation = nomineeRelationship;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOtherIncome(String otherIncome) {
        this.otherIncome = otherIncome;
    }

    /**
     * Stored as given, without trimming or case change.
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Stored as plain text in this bean, with no masking applied here.
     */
    public void setmPin(String mPin) {
        this.mPin = mPin;
    }


}
