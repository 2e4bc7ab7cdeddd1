/*
 * Holds one customer's onboarding data as strings and five yes/no flags, and moves it between
 * Android components through the Parcelable contract. The data covers identity, income, nominee,
 * guardian, permanent, local and proof-of-address details. Callers fill it through setters or the
 * public fields and read it through getters, some of which turn a null into an empty string.
 * writeToParcel writes all 71 fields in one fixed sequence, and the Parcel constructor reads them
 * back in exactly that sequence. The static CREATOR is what the platform calls to rebuild an
 * instance, so a field added to one of these methods must be added at the same position in the
 * other.
 */
package com.zalmevex.apblib.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class EsignBlock implements Parcelable {
    /**
     * The nine public fields with an empty-string initialiser read as "" on an object built with
     * the no-argument constructor. A parcel round trip or a setter call can still leave them null,
     * because readString and the setters store whatever they are given.
     */
    public String custMsisdn = "";
    public String aadhaarId = "";
    /**
     * Private, so it is reachable only through getUidToken and setUidToken. It is parcelled third,
     * right after aadhaarId.
     */
    private String uidToken;
    public String pan = "";
    public String agriculturalIncome = "";
    public String nonAgriculturalIncome = "";
    public String fatherName = "";
    public String custFname = "";
    public String custMname = "";
    public String custLname = "";
    /**
     * Unlike the names above, the date of birth and gender have no initialiser, so they are null
     * until set. Their getters return them as they are.
     */
    public String custDOB;
    public String custGender;
    private String regStatus;
    private String occupation;
    private String annualIncome;
    private String panStatus;
    private String eSign;
    private String nomineeCity;
    private String nomineeState;
    private String nomineeDistrict;
    private String nomineeDob;
    private String nomineeRelationship;
    private String nomineeAddress2;
    private String nomineeAddress1;
    private String nomineeZip;
    private String nomineeName;
    private String nomineeAddress4;
    private String nomineeAddress3;
    private String guardianDistrict;
    private String guardianCountry;
    private String guardianAddress2;
    private String guardianAddress1;
    private String guardianState;
    private String guardianAddress3;
    private String guardianAddress4;
    private String guardianCity;
    private String guardianName;
    private String guardianZip;
    private String guardianDob;
    private String guardianRelation;
    private String permanentAddress1;
    private String permanentAddress2;
    private String permanentAddress3;
    private String permanentAddress4;
    private String permanentPostalCode;
    /**
     * Public but without a default, so it starts null. getMotherName hides that by returning ""
     * instead.
     */
    public String motherName ;
    private String permanentDistrict;
    private String permanentState;
    private String permanentCity;
    private String maritalStatus;
    private String nomineeId;
    private String accountNumber;
    /**
     * The five flags default to false. Each one is parcelled as a single byte between
     * accountNumber and localAddress1.
     */
    private boolean incomeRequired;
    private boolean nomineeRequired;
    private boolean panRequired;
    private boolean otherRequired;
    private boolean isCorrespondaceRequired;
    private String localAddress1;
    private String localAddress2;
    private String localAddress3;
    private String localAddress4;
    private String localCity;
    private String localDistrict;
    private String localState;
    private String localPostalCode;
    private String poaType;
    private String poaTypePhoto1;
    private String poaTypePhoto2;
    private String poaTypePhoto3;
    private String poaTypePhoto4;
    private String poaTypePhoto5;

    /**
     * Leaves every field at its declared default: "" for the nine initialised public strings, null
     * for every other string and false for each flag.
     */
    public EsignBlock(){

    }

    /**
     * Returns the same static CREATOR instance that the platform reads directly. It adds no second
     * way to build objects.
     */
    public static Creator<EsignBlock> getCREATOR() {
        return CREATOR;
    }

    public String getAadhaarId() {
        return aadhaarId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAgriculturalIncome() {
        return agriculturalIncome;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getCustDOB() {
        return custDOB;
    }

    public String getCustFname() {
        return custFname;
    }

    public String getCustGender() {
        return custGender;
    }

    public String getCustLname() {
        return custLname;
    }

    public String getCustMname() {
        return custMname;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    /**
     * fatherName starts as "", but setFatherName(null) or a parcel holding null can make it null.
     * The null check keeps callers from ever receiving null here.
     */
    public String getFatherName() {
        return fatherName==null?"":fatherName;
    }

    /**
     * The nominee and guardian address getters return the raw field, so they yield null on a fresh
     * object. Only the name, date-of-birth and local-address getters substitute "".
     */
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

    public String getGuardianCity() {
        return guardianCity;
    }

    public String getGuardianCountry() {
        return guardianCountry;
    }

    public String getGuardianDistrict() {
        return guardianDistrict;
    }

    public String getGuardianDob() {
        return guardianDob;
    }

    /**
     * Of the guardian fields, only the name is null-guarded. For example, getGuardianName returns
     * "" while getGuardianCity returns null on a new object.
     */
    public String getGuardianName() {
        return guardianName==null?"":guardianName;
    }

    public String getGuardianRelation() {
        return guardianRelation;
    }

    public String getGuardianState() {
        return guardianState;
    }

    public String getGuardianZip() {
        return guardianZip;
    }

    /**
     * Every local-address getter maps null to "". A fresh object therefore gives "" for
     * getLocalCity but null for getPermanentCity, whose getter has no such check.
     */
    public String getLocalAddress1() {
        return localAddress1==null?"":localAddress1;
    }

    public String getLocalAddress2() {
        return localAddress2==null?"":localAddress2;
    }

    public String getLocalAddress3() {
        return localAddress3==null?"":localAddress3;
    }

    public String getLocalAddress4() {
        return localAddress4==null?"":localAddress4;
    }

    public String getLocalCity() {
        return localCity==null?"":localCity;
    }

    public String getLocalDistrict() {
        return localDistrict==null?"":localDistrict;
    }

    public String getLocalPostalCode() {
        return localPostalCode==null?"":localPostalCode;
    }

    public String getLocalState() {
        return localState==null?"":localState;
    }

    /**
     * Returned without a null check, so it is null until setMaritalStatus or a parcel supplies a
     * value.
     */
    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMotherName() {
        return motherName==null?"":motherName;
    }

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

    public String getNomineeDistrict() {
        return nomineeDistrict;
    }

    /**
     * The nominee date of birth and name are null-guarded, but the nominee address, city, state,
     * zip and relationship are returned as stored.
     */
    public String getNomineeDob() {
        return nomineeDob==null?"":nomineeDob;
    }

    public String getNomineeId() {
        return nomineeId;
    }

    public String getNomineeName() {
        return nomineeName==null?"":nomineeName;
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

    public String getNonAgriculturalIncome() {
        return nonAgriculturalIncome;
    }

    /**
     * Occupation is the only employment or income field with a null fallback. getAnnualIncome and
     * getPanStatus can return null.
     */
    public String getOccupation() {
        return occupation==null?"":occupation;
    }

    public String getPan() {
        return pan;
    }

    public String getPanStatus() {
        return panStatus;
    }

    public String getPermanentAddress1() {
        return permanentAddress1;
    }

    public String getPermanentAddress2() {
        return permanentAddress2;
    }

    public String getPermanentAddress3() {
        return permanentAddress3;
    }

    public String getPermanentAddress4() {
        return permanentAddress4;
    }

    public String getPermanentCity() {
        return permanentCity;
    }

    public String getPermanentDistrict() {
        return permanentDistrict;
    }

    public String getPermanentPostalCode() {
        return permanentPostalCode;
    }

    public String getPermanentState() {
        return permanentState;
    }

    public String getPoaType() {
        return poaType;
    }

    public String getPoaTypePhoto1() {
        return poaTypePhoto1;
    }

    public String getPoaTypePhoto2() {
        return poaTypePhoto2;
    }

    public String getPoaTypePhoto3() {
        return poaTypePhoto3;
    }

    public String getPoaTypePhoto4() {
        return poaTypePhoto4;
    }

    public String getPoaTypePhoto5() {
        return poaTypePhoto5;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public String getUidToken() {
        return uidToken;
    }

    /**
     * The lower-case e before the capital S follows the field name eSign. Renaming it would change
     * the accessor name that callers use.
     */
    public String geteSign() {
        return eSign;
    }

    /**
     * The getter carries the field's own name, isCorrespondaceRequired, with its spelling
     * unchanged.
     */
    public boolean isCorrespondaceRequired() {
        return isCorrespondaceRequired;
    }

    public boolean isIncomeRequired() {
        return incomeRequired;
    }

    public boolean isNomineeRequired() {
        return nomineeRequired;
    }

    public boolean isOtherRequired() {
        return otherRequired;
    }

    public boolean isPanRequired() {
        return panRequired;
    }

    /**
     * The setters store the argument as given, with no trimming or validation, and null is
     * accepted. Any null-to-empty handling happens only in the guarded getters.
     */
    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAgriculturalIncome(String agriculturalIncome) {
        this.agriculturalIncome = agriculturalIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setCorrespondaceRequired(boolean correspondaceRequired) {
        isCorrespondaceRequired = correspondaceRequired;
    }

    public void setCustDOB(String custDOB) {
        this.custDOB = custDOB;
    }

    public void setCustFname(String custFname) {
        this.custFname = custFname;
    }

    public void setCustGender(String custGender) {
        this.custGender = custGender;
    }

    public void setCustLname(String custLname) {
        this.custLname = custLname;
    }

    public void setCustMname(String custMname) {
        this.custMname = custMname;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    /**
     * Storing null here is allowed. getFatherName will then report "" while the raw field and the
     * parcel carry null.
     */
    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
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

    public void setGuardianCity(String guardianCity) {
        this.guardianCity = guardianCity;
    }

    public void setGuardianCountry(String guardianCountry) {
        this.guardianCountry = guardianCountry;
    }

    public void setGuardianDistrict(String guardianDistrict) {
        this.guardianDistrict = guardianDistrict;
    }

    public void setGuardianDob(String guardianDob) {
        this.guardianDob = guardianDob;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setGuardianRelation(String guardianRelation) {
        this.guardianRelation = guardianRelation;
    }

    public void setGuardianState(String guardianState) {
        this.guardianState = guardianState;
    }

    public void setGuardianZip(String guardianZip) {
        this.guardianZip = guardianZip;
    }

    public void setIncomeRequired(boolean incomeRequired) {
        this.incomeRequired = incomeRequired;
    }

    /**
     * The local-address setters accept null like the rest. Their getters return "" in that case.
     */
    public void setLocalAddress1(String localAddress1) {
        this.localAddress1 = localAddress1;
    }

    public void setLocalAddress2(String localAddress2) {
        this.localAddress2 = localAddress2;
    }

    public void setLocalAddress3(String localAddress3) {
        this.localAddress3 = localAddress3;
    }

    public void setLocalAddress4(String localAddress4) {
        this.localAddress4 = localAddress4;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public void setLocalDistrict(String localDistrict) {
        this.localDistrict = localDistrict;
    }

    public void setLocalPostalCode(String localPostalCode) {
        this.localPostalCode = localPostalCode;
    }

    public void setLocalState(String localState) {
        this.localState = localState;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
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

    public void setNomineeDistrict(String nomineeDistrict) {
        this.nomineeDistrict = nomineeDistrict;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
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

    public void setNomineeRequired(boolean nomineeRequired) {
        this.nomineeRequired = nomineeRequired;
    }

    public void setNomineeState(String nomineeState) {
        this.nomineeState = nomineeState;
    }

    public void setNomineeZip(String nomineeZip) {
        this.nomineeZip = nomineeZip;
    }

    public void setNonAgriculturalIncome(String nonAgriculturalIncome) {
        this.nonAgriculturalIncome = nonAgriculturalIncome;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOtherRequired(boolean otherRequired) {
        this.otherRequired = otherRequired;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanRequired(boolean panRequired) {
        this.panRequired = panRequired;
    }

    public void setPanStatus(String panStatus) {
        this.panStatus = panStatus;
    }

    public void setPermanentAddress1(String permanentAddress1) {
        this.permanentAddress1 = permanentAddress1;
    }

    public void setPermanentAddress2(String permanentAddress2) {
        this.permanentAddress2 = permanentAddress2;
    }

    public void setPermanentAddress3(String permanentAddress3) {
        this.permanentAddress3 = permanentAddress3;
    }

    public void setPermanentAddress4(String permanentAddress4) {
        this.permanentAddress4 = permanentAddress4;
    }

    public void setPermanentCity(String permanentCity) {
        this.permanentCity = permanentCity;
    }

    public void setPermanentDistrict(String permanentDistrict) {
        this.permanentDistrict = permanentDistrict;
    }

    public void setPermanentPostalCode(String permanentPostalCode) {
        this.permanentPostalCode = permanentPostalCode;
    }

    public void setPermanentState(String permanentState) {
        this.permanentState = permanentState;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }

    public void setPoaTypePhoto1(String poaTypePhoto1) {
        this.poaTypePhoto1 = poaTypePhoto1;
    }

    public void setPoaTypePhoto2(String poaTypePhoto2) {
        this.poaTypePhoto2 = poaTypePhoto2;
    }

    public void setPoaTypePhoto3(String poaTypePhoto3) {
        this.poaTypePhoto3 = poaTypePhoto3;
    }

    public void setPoaTypePhoto4(String poaTypePhoto4) {
        this.poaTypePhoto4 = poaTypePhoto4;
    }

    public void setPoaTypePhoto5(String poaTypePhoto5) {
        this.poaTypePhoto5 = poaTypePhoto5;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public void setUidToken(String uidToken) {
        this.uidToken = uidToken;
    }

    public void seteSign(String eSign) {
        this.eSign = eSign;
    }

    /**
     * Returns 0 because the content holds only strings and bytes and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 71 fields in a sequence that the Parcel constructor mirrors line for line. Both
     * methods must change together, because the parcel stores values by position and not by name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings go through writeString, which can store null. A null written here is read back
        // as null, not as the "" default.
        parcel.writeString(custMsisdn);
        parcel.writeString(aadhaarId);
        parcel.writeString(uidToken);
        parcel.writeString(pan);
        parcel.writeString(agriculturalIncome);
        parcel.writeString(nonAgriculturalIncome);
        parcel.writeString(fatherName);
        parcel.writeString(custFname);
        parcel.writeString(custMname);
        parcel.writeString(custLname);
        parcel.writeString(custDOB);
        parcel.writeString(custGender);
        parcel.writeString(regStatus);
        parcel.writeString(occupation);
        parcel.writeString(annualIncome);
        parcel.writeString(panStatus);
        parcel.writeString(eSign);
        parcel.writeString(nomineeCity);
        parcel.writeString(nomineeState);
        parcel.writeString(nomineeDistrict);
        parcel.writeString(nomineeDob);
        parcel.writeString(nomineeRelationship);
        // The nominee addresses are written in the order 2, 1, then after zip and name 4, 3. The
        // constructor reads them in that same order, so each value returns to its own field.
        parcel.writeString(nomineeAddress2);
        parcel.writeString(nomineeAddress1);
        parcel.writeString(nomineeZip);
        parcel.writeString(nomineeName);
        parcel.writeString(nomineeAddress4);
        parcel.writeString(nomineeAddress3);
        parcel.writeString(guardianDistrict);
        parcel.writeString(guardianCountry);
        // The guardian addresses follow an order of 2, 1, then after state 3, 4. That order is
        // matched in the reader and must stay paired with it.
        parcel.writeString(guardianAddress2);
        parcel.writeString(guardianAddress1);
        parcel.writeString(guardianState);
        parcel.writeString(guardianAddress3);
        parcel.writeString(guardianAddress4);
        parcel.writeString(guardianCity);
        parcel.writeString(guardianName);
        parcel.writeString(guardianZip);
        parcel.writeString(guardianDob);
        parcel.writeString(guardianRelation);
        parcel.writeString(permanentAddress1);
        parcel.writeString(permanentAddress2);
        parcel.writeString(permanentAddress3);
        parcel.writeString(permanentAddress4);
        parcel.writeString(permanentPostalCode);
        // motherName sits between permanentPostalCode and permanentDistrict rather than with the
        // other names. Its position in the sequence, not its meaning, is what counts.
        parcel.writeString(motherName);
        parcel.writeString(permanentDistrict);
        parcel.writeString(permanentState);
        parcel.writeString(permanentCity);
        parcel.writeString(maritalStatus);
        parcel.writeString(nomineeId);
        parcel.writeString(accountNumber);
        // Each flag becomes one byte. For example, incomeRequired true writes 1 and false writes
        // 0, in the order income, nominee, PAN, other, correspondence.
        parcel.writeByte((byte) (incomeRequired?1:0));
        parcel.writeByte((byte) (nomineeRequired?1:0));
        parcel.writeByte((byte) (panRequired?1:0));
        parcel.writeByte((byte) (otherRequired?1:0));
        parcel.writeByte((byte) (isCorrespondaceRequired?1:0));
        // The local address, proof-of-address type and its five photo strings come after the flag
        // bytes and close the parcel.
        parcel.writeString(localAddress1);
        parcel.writeString(localAddress2);
        parcel.writeString(localAddress3);
        parcel.writeString(localAddress4);
        parcel.writeString(localCity);
        parcel.writeString(localDistrict);
        parcel.writeString(localState);
        parcel.writeString(localPostalCode);
        parcel.writeString(poaType);
        parcel.writeString(poaTypePhoto1);
        parcel.writeString(poaTypePhoto2);
        parcel.writeString(poaTypePhoto3);
        parcel.writeString(poaTypePhoto4);
        parcel.writeString(poaTypePhoto5);

    }

    /**
     * Rebuilds an object by reading values in exactly the order writeToParcel wrote them. If one
     * read were dropped or moved, every later field would take its neighbour's value. For
     * instance, reading nomineeAddress1 before nomineeAddress2 would swap the two.
     */
    protected EsignBlock(Parcel in) {
        // Field initialisers run before this body, but each read overwrites them. A parcel that
        // carried null for custMsisdn therefore leaves it null, not "".
        custMsisdn = in.readString();
        aadhaarId = in.readString();
        uidToken = in.readString();
        pan = in.readString();
        agriculturalIncome = in.readString();
        nonAgriculturalIncome = in.readString();
        fatherName = in.readString();
        custFname = in.readString();
        custMname = in.readString();
        custLname = in.readString();
        custDOB = in.readString();
        custGender = in.readString();
        regStatus = in.readString();
        occupation = in.readString();
        annualIncome = in.readString();
        panStatus = in.readString();
        eSign = in.readString();
        nomineeCity = in.readString();
        nomineeState = in.readString();
        nomineeDistrict = in.readString();
        nomineeDob = in.readString();
        nomineeRelationship = in.readString();
        nomineeAddress2 = in.readString();
        nomineeAddress1 = in.readString();
        nomineeZip = in.readString();
        nomineeName = in.readString();
        nomineeAddress4 = in.readString();
        nomineeAddress3 = in.readString();
        guardianDistrict = in.readString();
        guardianCountry = in.readString();
        guardianAddress2 = in.readString();
        guardianAddress1 = in.readString();
        guardianState = in.readString();
        guardianAddress3 = in.readString();
        guardianAddress4 = in.readString();
        guardianCity = in.readString();
        guardianName = in.readString();
        guardianZip = in.readString();
        guardianDob = in.readString();
        guardianRelation = in.readString();
        permanentAddress1 = in.readString();
        permanentAddress2 = in.readString();
        permanentAddress3 = in.readString();
        permanentAddress4 = in.readString();
        permanentPostalCode = in.readString();
        motherName = in.readString();
        permanentDistrict = in.readString();
        permanentState = in.readString();
        permanentCity = in.readString();
        maritalStatus = in.readString();
        nomineeId = in.readString();
        accountNumber = in.readString();
        // Any non-zero byte counts as true, so the 1 written for a true flag comes back as true
        // and 0 as false.
        incomeRequired = in.readByte() != 0;
        nomineeRequired = in.readByte() != 0;
        panRequired = in.readByte() != 0;
        otherRequired = in.readByte() != 0;
        isCorrespondaceRequired = in.readByte() != 0;
        // These reads resume string decoding right after the five flag bytes. Their order matches
        // the tail of writeToParcel.
        localAddress1 = in.readString();
        localAddress2 = in.readString();
        localAddress3 = in.readString();
        localAddress4 = in.readString();
        localCity = in.readString();
        localDistrict = in.readString();
        localState = in.readString();
        localPostalCode = in.readString();
        poaType = in.readString();
        poaTypePhoto1 = in.readString();
        poaTypePhoto2 = in.readString();
        poaTypePhoto3 = in.readString();
        poaTypePhoto4 = in.readString();
        poaTypePhoto5 = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel. It must
     * stay public, static and named CREATOR.
     */
    public static final Creator<EsignBlock> CREATOR = new Creator<EsignBlock>() {
        @Override
        public EsignBlock createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all the field reads.
            return new EsignBlock(in);
        }

        @Override
        public EsignBlock[] newArray(int size) {
            // Allocates an array of the requested size with every slot null. The platform fills
            // the slots afterward.
            return new EsignBlock[size];
        }
    };
}
