/*
 * Response model extending BaseResponseVO with an error part, which holds a code and a message,
 * and a result part, which holds case details and nests an EkycCustomerDetails object. The three
 * nested classes are inner classes, not static ones, so each instance belongs to an enclosing
 * SimSwapNumberResponseBean, and code outside this class must create one with outer.new Result().
 * Apart from the primitive jk10 flag, every value is a String, including indicator fields such as
 * custAllowedEsim and isEkycVerified, whose text callers must interpret themselves.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 *
 * This class is the model class for sim swap number response.
 *
 */
public class SimSwapNumberResponseBean extends BaseResponseVO {
    /**
     * Inside this class the simple name Error refers to the nested type, so java.lang.Error would
     * need its full name here.
     */
    private Error error;
    private Result result;
    public Error getError() {
        return error;
    }
    public Result getResult() {
        return result;
    }
    public void setError(Error error) {
        this.error = error;
    }
    public void setResult(Result result) {
        this.result = result;
    }
    /**
     * Plain holder for a code and a message, both strings and null until set.
     */
    public class Error{
        private String errorCode;
        private String errorMessage;
        public String getErrorCode() {
            return errorCode;
        }
        public String getErrorMessage() {
            return errorMessage;
        }
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
    /**
     * Holds the result values; the ekycCustomerDetails field links it to the third nested class.
     */
    public class Result{
        private String cafNumber;
        private String custAllowedEsim;
        private String custCircleName;
        private EkycCustomerDetails ekycCustomerDetails;
        private String message;
        private String productType;
        private String txnId;
        private String eSIM;
        /**
         * Primitive, so it defaults to false and cannot be null; its accessors are spelled isJK10
         * and setJK10, while the field is jk10.
         */
        private boolean jk10=false;
        public String getCafNumber() {
            return cafNumber;
        }
        public String getCustAllowedEsim() {
            return custAllowedEsim;
        }
        public String getCustCircleName() {
            return custCircleName;
        }
        public EkycCustomerDetails getEkycCustomerDetails() {
            return ekycCustomerDetails;
        }
        public String getMessage() {
            return message;
        }
        public String getProductType() {
            return productType;
        }
        public String getTxnId() {
            return txnId;
        }
        /**
         * Returns false unless setJK10(true) has been called.
         */
        public boolean isJK10() {
            return jk10;
        }
        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }
        public void setCustAllowedEsim(String custAllowedEsim) {
            this.custAllowedEsim = custAllowedEsim;
        }
        public void setCustCircleName(String custCircleName) {
            this.custCircleName = custCircleName;
        }
        public void setEkycCustomerDetails(
                EkycCustomerDetails ekycCustomerDetails) {
            this.ekycCustomerDetails = ekycCustomerDetails;
        }
        /**
         * The parameter jK10 differs from the field jk10 only in letter case, so the unqualified
         * assignment below still writes the field.
         */
        public void setJK10(boolean jK10) {
            jk10 = jK10;
        }
        public void setMessage(String message) {
            this.message = message;
        }
        public void setProductType(String productType) {
            this.productType = productType;
        }
        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }
        /**
         * The getter keeps the field's spelling with a lowercase e, so under JavaBeans naming the
         * property is eSIM.
         */
        public String geteSIM() {
            return eSIM;
        }
    }
    /**
     * Eight string fields; flags such as isAadhaar, isEkycVerified and isImageAvailable are text,
     * not booleans, and their getters are named getIsAadhaar and so on.
     */
    public class EkycCustomerDetails{
        private String alternateNumber;
        private String customerName;
        private String dob;
        private String docNumber;
        private String fatherName;
        private String isAadhaar;
        private String isEkycVerified;
        private String isImageAvailable;

        public String getAlternateNumber() {
            return alternateNumber;
        }
        public String getCustomerName() {
            return customerName;
        }
        public String getDob() {
            return dob;
        }
        public String getDocNumber() {
            return docNumber;
        }
        public String getFatherName() {
            return fatherName;
        }
        /**
         * Returns the raw text, so a caller testing it must compare strings, since no boolean
         * conversion happens here.
         */
        public String getIsAadhaar() {
            return isAadhaar;
        }
        public String getIsEkycVerified() {
            return isEkycVerified;
        }
        public String getIsImageAvailable() {
            return isImageAvailable;
        }
        public void setAlternateNumber(String alternateNumber) {
            this.alternateNumber = alternateNumber;
        }
        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
        public void setDob(String dob) {
            this.dob = dob;
        }
        public void setDocNumber(String docNumber) {
            this.docNumber = docNumber;
        }
        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }
        public void setIsAadhaar(String isAadhaar) {
            this.isAadhaar = isAadhaar;
        }
        public void setIsEkycVerified(String isEkycVerified) {
            this.isEkycVerified = isEkycVerified;
        }
        public void setIsImageAvailable(String isImageAvailable) {
            this.isImageAvailable = isImageAvailable;
        }

    }
}
