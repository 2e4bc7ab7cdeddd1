/*
 * Assembles the profile update body for Gson: the caller fills each field through its setter, and
 * serialization writes the fields under their annotated keys, nesting AuaDetailsDTO,
 * GuardianDetailDTO, NomineeDetailDTO and Address as JSON objects. The class has no getters and no
 * checks, so it only stores what callers hand it, and every format rule lies with them. The
 * setters are independent and can run in any order; a field left unset stays null, or false for
 * the five boolean flags.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body of the profile update: customer details, the biometric AUA block, guardian
 * and nominee blocks, the correspondence address and the proof-of-address photos as Base64 text.
 */
public class UpdateProfileRequestDTO {

    /**
     * The date of birth is text in whatever form the caller supplies; nothing here parses or
     * validates it.
     */
    @SerializedName("customerDOB")
    private String customerDOB;
    /**
     * The name is split over three separate keys, each set on its own.
     */
    @SerializedName("customerFName")
    private String customerFName;
    @SerializedName("customerMName")
    private String customerMName;
    @SerializedName("customerLName")
    private String customerLName;
    /**
     * aesKey and uidToken are carried as opaque strings exactly as set; nothing here creates or
     * reads them.
     */
    @SerializedName("aesKey")
    private String aesKey;
    @SerializedName("uidToken")
    private String uidToken;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("aadhaarId")
    private String aadhaarId;
    /**
     * The income amounts (agricultural, annual and, further down, non-agricultural) are text, so
     * they keep any formatting the caller gives them.
     */
    @SerializedName("agriculturalIncome")
    private String agriculturalIncome;
    @SerializedName("annualIncome")
    private String annualIncome;
    /**
     * The esign value is a plain string, separate from the eSign documents that
     * UpdateProfileResponseDTO returns.
     */
    @SerializedName("esign")
    private String esign;
    @SerializedName("fatherName")
    private String fatherName;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("nonAgriculturalIncome")
    private String nonAgriculturalIncome;
    @SerializedName("pan")
    private String pan;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("maritalStatus")
    private String maritalStatus;
    @SerializedName("motherMaidenName")
    private String motherMaidenName;
    /**
     * The required flags are primitives, so unlike the string fields they are always present in
     * the JSON, as false when never set.
     */
    @SerializedName("incomeRequired")
    private boolean incomeRequired;
    @SerializedName("panRequired")
    private boolean panRequired;
    @SerializedName("nomineeRequired")
    private boolean nomineeRequired;
    @SerializedName("otherRequired")
    private boolean otherRequired;
    /**
     * Nested blocks are held by reference, so a change made to a passed object before
     * serialization shows up in the body.
     */
    @SerializedName("auaDetails")
    private AuaDetailsDTO auaDetails;
    @SerializedName("guardianDetails")
    private GuardianDetailDTO guardianDetails;
    @SerializedName("nomineeDetails")
    private NomineeDetailDTO nomineeDetails;
    /**
     * Setting the address does not set corrAddrRequired; the two are independent and each is set
     * by its own call.
     */
    @SerializedName("correspondenceAddress")
    private Address correspondenceAddress;
    @SerializedName("corrAddrRequired")
    private boolean corrAddrRequired;
    /**
     * poaType is free text alongside up to five photo fields, and any of the five photo fields may
     * be left null.
     */
    @SerializedName("poaType")
    private String poaType;
    /**
     * Each photo field holds its whole text as one string, so the serialized body grows by each
     * photo's full length.
     */
    @SerializedName("poaPht1Name")
    private String poaPht1Name;
    @SerializedName("poaPht2Name")
    private String poaPht2Name;
    @SerializedName("poaPht3Name")
    private String poaPht3Name;
    @SerializedName("poaPht4Name")
    private String poaPht4Name;
    @SerializedName("poaPht5Name")
    private String poaPht5Name;

    /**
     * Each setter only stores its argument, with no trimming or null check.
     */
    public void setCustomerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public void setCustomerFName(String customerFName) {
        this.customerFName = customerFName;
    }

    public void setCustomerMName(String customerMName) {
        this.customerMName = customerMName;
    }

    public void setCustomerLName(String customerLName) {
        this.customerLName = customerLName;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setUidToken(String uidToken) {
        this.uidToken = uidToken;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public void setAgriculturalIncome(String agriculturalIncome) {
        this.agriculturalIncome = agriculturalIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setEsign(String esign) {
        this.esign = esign;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setNonAgriculturalIncome(String nonAgriculturalIncome) {
        this.nonAgriculturalIncome = nonAgriculturalIncome;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    /**
     * Passing false has the same effect as never calling the setter, since false is the default.
     */
    public void setIncomeRequired(boolean incomeRequired) {
        this.incomeRequired = incomeRequired;
    }

    public void setPanRequired(boolean panRequired) {
        this.panRequired = panRequired;
    }

    public void setNomineeRequired(boolean nomineeRequired) {
        this.nomineeRequired = nomineeRequired;
    }

    public void setOtherRequired(boolean otherRequired) {
        this.otherRequired = otherRequired;
    }

    /**
     * Passing null drops the block from the body under Gson's default settings, which omit null
     * fields.
     */
    public void setAuaDetails(AuaDetailsDTO auaDetails) {
        this.auaDetails = auaDetails;
    }

    public void setGuardianDetails(GuardianDetailDTO guardianDetails) {
        this.guardianDetails = guardianDetails;
    }

    public void setNomineeDetails(NomineeDetailDTO nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public void setCorrespondenceAddress(Address correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public void setCorrAddrRequired(boolean corrAddrRequired) {
        this.corrAddrRequired = corrAddrRequired;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }

    public void setPoaPht1Name(String poaPht1Name) {
        this.poaPht1Name = poaPht1Name;
    }

    public void setPoaPht2Name(String poaPht2Name) {
        this.poaPht2Name = poaPht2Name;
    }

    public void setPoaPht3Name(String poaPht3Name) {
        this.poaPht3Name = poaPht3Name;
    }

    public void setPoaPht4Name(String poaPht4Name) {
        this.poaPht4Name = poaPht4Name;
    }

    public void setPoaPht5Name(String poaPht5Name) {
        this.poaPht5Name = poaPht5Name;
    }

    /**
     * Correspondence address lines of the profile update.
     */
    public static class Address {

        /**
         * Address keeps four free lines plus zip, city, district and state, all as text; keeping
         * the zip as a string lets leading zeros survive.
         */
        @SerializedName("line1")
        private String line1;
        @SerializedName("line2")
        private String line2;
        @SerializedName("line3")
        private String line3;
        @SerializedName("line4")
        private String line4;
        @SerializedName("zip")
        private String zip;
        @SerializedName("city")
        private String city;
        @SerializedName("district")
        private String district;
        @SerializedName("state")
        private String state;

        /**
         * Like the outer class, Address is write-only: it has setters but no getters.
         */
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

        /**
         * The zip is stored as given; nothing checks its length or digits.
         */
        public void setZip(String zip) {
            this.zip = zip;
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
    }
}
