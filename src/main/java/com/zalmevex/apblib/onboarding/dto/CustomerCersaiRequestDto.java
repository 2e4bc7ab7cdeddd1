/*
 * Carries the CERSAI-step data of an account opening as a Gson-mapped request. The caller fills it
 * through setters, including the three nested parts, and Gson writes the private fields as JSON
 * under the keys given in each @SerializedName. The class has setters only, so code builds it and
 * sends it but does not read it back. Address, NomineeDetails and GuardianDetails are inner
 * classes, so each instance is created through an enclosing request. The setters store references,
 * so changes made to a nested object after it is set still appear in the JSON.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The CERSAI details of a new account: personal data, PAN, incomes, local address, nominee, guardian and consents.
 */
public class CustomerCersaiRequestDto extends GenericRequestDTO {
    /**
     * The JSON keys come from the annotations, not from the field names. Renaming a Java field
     * here leaves the wire format as it is, but editing an annotation string changes it.
     */
    @SerializedName("customerId") private String customerId;
    @SerializedName("maritalStatus") private String maritalStatus;
    @SerializedName("fatherName") private String fatherName;
    @SerializedName("motherMaidenName") private String motherMaidenName;
    /**
     * The amount and income fields are plain strings that are neither parsed nor checked. For
     * example, setAnnualIncome("250000") produces "annualIncome":"250000" as a JSON string, not a
     * number, so the caller must supply the text in its final form.
     */
    @SerializedName("amount") private String amount;
    @SerializedName("occupation") private String occupation;
    @SerializedName("annualIncome") private String annualIncome;
    @SerializedName("agriculturalIncome") private String agriculturalIncome;
    @SerializedName("nonAgriculturalIncome") private String nonAgriculturalIncome;
    @SerializedName("msme") private String msme;
    @SerializedName("pan") private String pan;
    /**
     * The PAN acknowledgement date is also free text; no date format is imposed here, and whatever
     * string is set is sent.
     */
    @SerializedName("panAckDate") private String panAckDate;
    @SerializedName("panAckNo") private String panAckNo;
    @SerializedName("activationCharges") private String activationCharges;
    /**
     * The four flags are primitive booleans, so they start false and are always written. An unset
     * String is null and a default Gson leaves it out, but a consent that was never set is sent as
     * false.
     */
    @SerializedName("dbtConsent") private boolean dbtConsent;
    /**
     * Nothing here ties this flag to localAddress. Setting it true neither clears nor fills
     * localAddress, so the caller decides whether to send an address as well.
     */
    @SerializedName("currAddressSameAsPerAddress") private boolean currAddressSameAsPerAddress;
    /**
     * This flag is also independent of nomineeDetails. A nomineeDetails left null is absent from
     * the JSON under a default Gson, whatever this flag says.
     */
    @SerializedName("nomineeRequired") private boolean nomineeRequired;
    @SerializedName("sweepOutConsent") private boolean sweepOutConsent;
    /**
     * This field is typed as this class's own inner Address. That type differs from
     * CustomerDetailRequestDto.Address even though the fields match, so an address built for one
     * request cannot be passed to the other.
     */
    @SerializedName("localAddress") private Address localAddress;
    @SerializedName("nomineeDetails") private NomineeDetails nomineeDetails;
    @SerializedName("guardianDetails") private GuardianDetails guardianDetails;

    /**
     * Every setter stores its argument as given, null included, with no trimming or checks, and a
     * later call overwrites the earlier value.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setAgriculturalIncome(String agriculturalIncome) {
        this.agriculturalIncome = agriculturalIncome;
    }

    public void setNonAgriculturalIncome(String nonAgriculturalIncome) {
        this.nonAgriculturalIncome = nonAgriculturalIncome;
    }

    public void setMsme(String msme) {
        this.msme = msme;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanAckDate(String panAckDate) {
        this.panAckDate = panAckDate;
    }

    public void setPanAckNo(String panAckNo) {
        this.panAckNo = panAckNo;
    }

    public void setActivationCharges(String activationCharges) {
        this.activationCharges = activationCharges;
    }

    public void setDbtConsent(boolean dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public void setCurrAddressSameAsPerAddress(boolean currAddressSameAsPerAddress) {
        this.currAddressSameAsPerAddress = currAddressSameAsPerAddress;
    }

    public void setNomineeRequired(boolean nomineeRequired) {
        this.nomineeRequired = nomineeRequired;
    }

    public void setSweepOutConsent(boolean sweepOutConsent) {
        this.sweepOutConsent = sweepOutConsent;
    }

    /**
     * Stores the reference, not a copy. The Address has to be created from an enclosing request,
     * e.g. request.new Address(), and any edits made to it afterwards are serialized too.
     */
    public void setLocalAddress(Address localAddress) {
        this.localAddress = localAddress;
    }

    public void setNomineeDetails(NomineeDetails nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public void setGuardianDetails(GuardianDetails guardianDetails) {
        this.guardianDetails = guardianDetails;
    }

    /**
     * A non-static inner class, whose hidden link to the enclosing request is a synthetic field
     * that Gson skips, so only the eight address keys are written. zip is kept as text exactly as
     * given.
     */
    public class Address {
        @SerializedName("line1") private String line1;
        @SerializedName("line2") private String line2;
        @SerializedName("line3") private String line3;
        @SerializedName("line4") private String line4;
        @SerializedName("city") private String city;
        @SerializedName("district") private String district;
        @SerializedName("state") private String state;
        @SerializedName("zip") private String zip;

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setLine3(String line3) {
            this.line3 = line3;
        }

        public void setLine4(String line4) {
            this.line4 = line4;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }

    /**
     * Groups the nominee's three-part name, date of birth, relationship and a four-line address
     * with zip, district, city and state. Every key carries the nominee prefix except
     * currAddressSame.
     */
    public class NomineeDetails {
        @SerializedName("nomineeFname") private String nomineeFname;
        @SerializedName("nomineeMname") private String nomineeMname;
        @SerializedName("nomineeLname") private String nomineeLname;
        /**
         * The key is spelled with a lowercase d, unlike guardianDateOfBirth below, because the
         * JSON uses the annotation text exactly as written.
         */
        @SerializedName("nomineedateOfBirth") private String nomineedateOfBirth;
        @SerializedName("nomineeRelationship") private String nomineeRelationship;
        @SerializedName("nomineeAddress1") private String nomineeAddress1;
        @SerializedName("nomineeAddress2") private String nomineeAddress2;
        @SerializedName("nomineeAddress3") private String nomineeAddress3;
        @SerializedName("nomineeAddress4") private String nomineeAddress4;
        @SerializedName("nomineeZip") private String nomineeZip;
        @SerializedName("nomineeDistrict") private String nomineeDistrict;
        @SerializedName("nomineeCity") private String nomineeCity;
        @SerializedName("nomineeState") private String nomineeState;
        /**
         * GuardianDetails uses the same key name, but there is no clash because each part is
         * serialized as its own nested JSON object. As a primitive, the flag is sent as false when
         * never set.
         */
        @SerializedName("currAddressSame") private boolean currAddressSame;

        public void setNomineeFname(String nomineeFname) {
            this.nomineeFname = nomineeFname;
        }

        public void setNomineeMname(String nomineeMname) {
            this.nomineeMname = nomineeMname;
        }

        public void setNomineeLname(String nomineeLname) {
            this.nomineeLname = nomineeLname;
        }

        public void setNomineedateOfBirth(String nomineedateOfBirth) {
            this.nomineedateOfBirth = nomineedateOfBirth;
        }

        public void setNomineeRelationship(String nomineeRelationship) {
            this.nomineeRelationship = nomineeRelationship;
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

        public void setNomineeZip(String nomineeZip) {
            this.nomineeZip = nomineeZip;
        }

        public void setNomineeDistrict(String nomineeDistrict) {
            this.nomineeDistrict = nomineeDistrict;
        }

        public void setNomineeCity(String nomineeCity) {
            this.nomineeCity = nomineeCity;
        }

        public void setNomineeState(String nomineeState) {
            this.nomineeState = nomineeState;
        }

        public void setCurrAddressSame(boolean currAddressSame) {
            this.currAddressSame = currAddressSame;
        }
    }

    /**
     * Mirrors NomineeDetails with guardian-prefixed keys and adds an age.
     */
    public class GuardianDetails {
        @SerializedName("guardianFname") private String guardianFname;
        @SerializedName("guardianMname") private String guardianMname;
        @SerializedName("guardianLname") private String guardianLname;
        @SerializedName("guardianDateOfBirth") private String guardianDateOfBirth;
        @SerializedName("guardianRelationship") private String guardianRelationship;
        @SerializedName("guardianAddress1") private String guardianAddress1;
        @SerializedName("guardianAddress2") private String guardianAddress2;
        @SerializedName("guardianAddress3") private String guardianAddress3;
        @SerializedName("guardianAddress4") private String guardianAddress4;
        @SerializedName("guardianZip") private String guardianZip;
        @SerializedName("guardianDistrict") private String guardianDistrict;
        @SerializedName("guardianCity") private String guardianCity;
        @SerializedName("guardianState") private String guardianState;
        /**
         * The age and the date of birth are separate strings, and nothing here checks that they
         * agree.
         */
        @SerializedName("guardianAge") private String guardianAge;
        @SerializedName("currAddressSame") private boolean currAddressSame;

        public void setGuardianFname(String guardianFname) {
            this.guardianFname = guardianFname;
        }

        public void setGuardianMname(String guardianMname) {
            this.guardianMname = guardianMname;
        }

        public void setGuardianLname(String guardianLname) {
            this.guardianLname = guardianLname;
        }

        public void setGuardianDateOfBirth(String guardianDateOfBirth) {
            this.guardianDateOfBirth = guardianDateOfBirth;
        }

        public void setGuardianRelationship(String guardianRelationship) {
            this.guardianRelationship = guardianRelationship;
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

        public void setGuardianZip(String guardianZip) {
            this.guardianZip = guardianZip;
        }

        public void setGuardianDistrict(String guardianDistrict) {
            this.guardianDistrict = guardianDistrict;
        }

        public void setGuardianCity(String guardianCity) {
            this.guardianCity = guardianCity;
        }

        public void setGuardianState(String guardianState) {
            this.guardianState = guardianState;
        }

        public void setGuardianAge(String guardianAge) {
            this.guardianAge = guardianAge;
        }

        /**
         * Like the nominee's flag, this one is only stored. Nothing copies the request-level
         * address into the guardian fields when it is true.
         */
        public void setCurrAddressSame(boolean currAddressSame) {
            this.currAddressSame = currAddressSame;
        }
    }
}
