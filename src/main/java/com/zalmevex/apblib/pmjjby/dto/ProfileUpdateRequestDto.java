/*
 * Builds a three-part update body: a session id, customer details holding a guardian and a
 * nominee, and insurance details holding an insurance id and purpose code. No field has
 * @SerializedName, so under Gson's default naming every JSON key equals its Java field name, and
 * renaming a field changes the wire format. Callers create the nested beans and attach them
 * through setters, and any part left null is omitted under Gson's default null handling.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class ProfileUpdateRequestDto {

    /**
     * This field is write-only: it has a setter but no getter, so nothing in this class reads it
     * back.
     */
    private String feSessionId;
    private CustomerDetailsBean customerDetails;
    private InsuranceDetailsBean insuranceDetails;

    public CustomerDetailsBean getCustomerDetails() {
        return customerDetails;
    }

    public InsuranceDetailsBean getInsuranceDetails() {
        return insuranceDetails;
    }

    public void setCustomerDetails(CustomerDetailsBean customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setInsuranceDetails(InsuranceDetailsBean insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    /**
     * Groups the guardian and the nominee; either may be left null while the other is still
     * serialized.
     */
    public static class CustomerDetailsBean {

        private GuardianBean guardian;
        private NomineeBean nominee;

        public GuardianBean getGuardian() {
            return guardian;
        }

        public NomineeBean getNominee() {
            return nominee;
        }

        public void setGuardian(GuardianBean guardian) {
            this.guardian = guardian;
        }

        public void setNominee(NomineeBean nominee) {
            this.nominee = nominee;
        }

        /**
         * All seven nominee values are strings, including the date of birth, so the date format is
         * left to the caller.
         */
        public static class NomineeBean {

            private String nomineeAddress1;
            private String nomineeCity;
            private String nomineeName;
            private String nomineeRelationship;
            private String nomineeState;
            private String nomineeZip;
            /**
             * The lower-case d is part of the key, so the JSON sends "nomineedateOfBirth" exactly
             * as spelled.
             */
            private String nomineedateOfBirth;

            public String getNomineeAddress1() {
                return nomineeAddress1;
            }

            public String getNomineeCity() {
                return nomineeCity;
            }

            public String getNomineeName() {
                return nomineeName;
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

            public String getNomineedateOfBirth() {
                return nomineedateOfBirth;
            }

            public void setNomineeAddress1(String nomineeAddress1) {
                this.nomineeAddress1 = nomineeAddress1;
            }

            public void setNomineeCity(String nomineeCity) {
                this.nomineeCity = nomineeCity;
            }

            public void setNomineeName(String nomineeName) {
                this.nomineeName = nomineeName;
            }

            public void setNomineeRelationship(String nomineeRelationship) {
                this.nomineeRelationship = nomineeRelationship;
            }

            public void setNomineeState(String nomineeState) {
                this.nomineeState = nomineeState;
            }

            public void setNomineeZip(String nomineeZip) {
                this.nomineeZip = nomineeZip;
            }

            public void setNomineedateOfBirth(String nomineedateOfBirth) {
                this.nomineedateOfBirth = nomineedateOfBirth;
            }
        }

        /**
         * Guardian name, relationship and date of birth are all strings, with no format checks.
         */
        public static class GuardianBean {

            private String guardianDob;
            private String guardianName;
            private String guardianRelationship;

            public String getGuardianDob() {
                return guardianDob;
            }

            public String getGuardianName() {
                return guardianName;
            }

            public String getGuardianRelationship() {
                return guardianRelationship;
            }

            public void setGuardianDob(String guardianDob) {
                this.guardianDob = guardianDob;
            }

            public void setGuardianName(String guardianName) {
                this.guardianName = guardianName;
            }

            public void setGuardianRelationship(String guardianRelationship) {
                this.guardianRelationship = guardianRelationship;
            }
        }
    }

    /**
     * This bean sits beside customerDetails in the body, giving
     * {"insuranceDetails":{"insuranceId":...,"purposeCode":...}}.
     */
    public static class InsuranceDetailsBean {

        private String insuranceId;
        private String purposeCode;

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }
    }

}
