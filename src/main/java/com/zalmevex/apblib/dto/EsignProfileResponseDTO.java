/*
 * Holds the reply as three nested plain classes: the outer DTO wraps one ProfileInfo, which holds
 * the three name parts and one CustDetails. The classes have private fields and getters only, with
 * no setters or constructors, so values arrive through deserialization and are read-only
 * afterwards. Readers go through getProfileInfo(), then getCustDetails(), then a field getter, and
 * any link in that chain may be null.
 */
package com.zalmevex.apblib.dto;

/**
 * Reply of getEsignProfile.action: the customer's name under "profileInfo" and the profile to be
 * updated and e-signed under "profileInfo.custDetails". Gson maps each JSON key to the field of the
 * same name; a key the server leaves out stays null.
 */
public class EsignProfileResponseDTO {

    /**
     * Null when the reply has no profileInfo key, so every later getter call needs a null check
     * first.
     */
    private ProfileInfo profileInfo;

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    /**
     * Static nested, so Gson can build it on its own without an outer instance.
     */
    public static class ProfileInfo {
        /**
         * The upper-case names are the JSON keys themselves; with no SerializedName annotation,
         * renaming any of these fields stops it from being filled.
         */
        private String CUST_FIRST_NAME;
        private String CUST_MIDDLE_NAME;
        private String CUST_LAST_NAME;
        /**
         * The nested object holding the full profile; null if the server sends only the name
         * parts.
         */
        private CustDetails custDetails;

        /**
         * The name parts are separate keys. In Java, concatenating a null part produces the text
         * "null", so callers joining the parts must skip a missing middle name.
         */
        public String getCUST_FIRST_NAME() {
            return CUST_FIRST_NAME;
        }

        public String getCUST_MIDDLE_NAME() {
            return CUST_MIDDLE_NAME;
        }

        public String getCUST_LAST_NAME() {
            return CUST_LAST_NAME;
        }

        public CustDetails getCustDetails() {
            return custDetails;
        }
    }

    /**
     * Every value, including incomes and dates, is kept as a String, so no number or date parsing
     * happens here and the format is whatever the server sends. Each field name is its JSON key,
     * so renaming a field breaks its binding.
     */
    public static class CustDetails {
        private String aadhaarId;
        private String pan;
        private String fatherName;
        /**
         * The two income figures and annualIncome are separate keys; nothing here sums them or
         * checks them against each other.
         */
        private String agriculturalIncome;
        private String nonAgriculturalIncome;
        private String accountNumber;
        private String uidToken;
        private String regStatus;
        private String occupation;
        private String annualIncome;
        private String panStatus;
        private String motherMaidenName;
        /**
         * The permanent address is four free lines plus postal code, district, state and city; the
         * local address below has the same shape under local names.
         */
        private String permanentAddress1;
        private String permanentAddress2;
        private String permanentAddress3;
        private String permanentAddress4;
        private String permanentPostalCode;
        private String permanentDistrict;
        private String permanentState;
        private String permanentCity;
        /**
         * Read through geteSign, the getter named after this field.
         */
        private String eSign;
        /**
         * The date of birth stays as text; this class does not fix its format.
         */
        private String dateOfBirth;
        private String custGender;
        private String maritalStatus;
        private String localAddress1;
        private String localAddress2;
        private String localAddress3;
        private String localAddress4;
        private String localCity;
        private String localDistrict;
        private String localPostalCode;
        private String localState;
        /**
         * The nominee block: name, id, date of birth, relationship and a four-line address with
         * city, district, state and zip.
         */
        private String nomineeFname;
        private String nomineeId;
        private String nomineeDob;
        private String nomineeRelationship;
        private String nomineeAddress1;
        private String nomineeAddress2;
        private String nomineeAddress3;
        private String nomineeAddress4;
        private String nomineeCity;
        private String nomineeDistrict;
        private String nomineeState;
        private String nomineeZip;
        /**
         * The guardian block has the nominee block's shape but no id field.
         */
        private String guardianFname;
        private String guardianDateOfBirth;
        private String guardianRelationship;
        private String guardianAddress1;
        private String guardianAddress2;
        private String guardianAddress3;
        private String guardianAddress4;
        private String guardianCity;
        private String guardianDistrict;
        private String guardianState;
        private String guardianZip;

        /**
         * Each getter returns the stored reference unchanged, with no default or trimming, so
         * callers must handle null and blank values themselves.
         */
        public String getAadhaarId() {
            return aadhaarId;
        }

        public String getPan() {
            return pan;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getAgriculturalIncome() {
            return agriculturalIncome;
        }

        public String getNonAgriculturalIncome() {
            return nonAgriculturalIncome;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getUidToken() {
            return uidToken;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getAnnualIncome() {
            return annualIncome;
        }

        public String getPanStatus() {
            return panStatus;
        }

        public String getMotherMaidenName() {
            return motherMaidenName;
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

        public String getPermanentPostalCode() {
            return permanentPostalCode;
        }

        public String getPermanentDistrict() {
            return permanentDistrict;
        }

        public String getPermanentState() {
            return permanentState;
        }

        public String getPermanentCity() {
            return permanentCity;
        }

        /**
         * The name follows the field eSign rather than a getESign form, so code that looks up this
         * getter by name must use geteSign.
         */
        public String geteSign() {
            return eSign;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getCustGender() {
            return custGender;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getLocalAddress1() {
            return localAddress1;
        }

        public String getLocalAddress2() {
            return localAddress2;
        }

        public String getLocalAddress3() {
            return localAddress3;
        }

        public String getLocalAddress4() {
            return localAddress4;
        }

        public String getLocalCity() {
            return localCity;
        }

        public String getLocalDistrict() {
            return localDistrict;
        }

        public String getLocalPostalCode() {
            return localPostalCode;
        }

        public String getLocalState() {
            return localState;
        }

        public String getNomineeFname() {
            return nomineeFname;
        }

        public String getNomineeId() {
            return nomineeId;
        }

        public String getNomineeDob() {
            return nomineeDob;
        }

        public String getNomineeRelationship() {
            return nomineeRelationship;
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

        public String getNomineeState() {
            return nomineeState;
        }

        public String getNomineeZip() {
            return nomineeZip;
        }

        public String getGuardianFname() {
            return guardianFname;
        }

        public String getGuardianDateOfBirth() {
            return guardianDateOfBirth;
        }

        public String getGuardianRelationship() {
            return guardianRelationship;
        }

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

        public String getGuardianDistrict() {
            return guardianDistrict;
        }

        public String getGuardianState() {
            return guardianState;
        }

        public String getGuardianZip() {
            return guardianZip;
        }
    }
}
