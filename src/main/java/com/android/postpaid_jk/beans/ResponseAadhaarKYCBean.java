/*
 * Holds a two-part Aadhaar KYC reply: a Status with a code and message, and a Result that pairs an
 * AadhaarKYCBean with an Attributes block of circle and customer-type values. Status, Attributes
 * and Result are non-static inner classes, so each instance is tied to an enclosing
 * ResponseAadhaarKYCBean and has to be created through one, as outer.new Status().
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class ResponseAadhaarKYCBean extends BaseResponseBean implements Serializable {
    /**
     * status and result are set independently; nothing here ties a particular status code to
     * whether result is filled.
     */
    private Status status;
    private Result result;

    public Result getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Because this is an inner class, Java serialization of a Status also writes the enclosing
     * ResponseAadhaarKYCBean it belongs to.
     */
    public class Status implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

    /**
     * Attributes implements Serializable, so a Result whose attributes are non-null can be
     * serialized.
     */
    public class Attributes implements Serializable {

        private String fatherName;
        private String aadhaarCircle;
        private String circleCode;
        /**
         * The three flags are Boolean wrappers, so each can be true, false, or null when it was
         * never set.
         */
        private Boolean localCustomer;
        private Boolean roamingCustomer;
        private Boolean eBillCustomer;

        public String getAadhaarCircle() {
            return aadhaarCircle;
        }

        public String getCircleCode() {
            return circleCode;
        }

        public Boolean getEBillCustomer() {
            return eBillCustomer;
        }

        public String getFatherName() {
            return fatherName;
        }

        public Boolean getLocalCustomer() {
            return localCustomer;
        }

        public Boolean getRoamingCustomer() {
            return roamingCustomer;
        }

        public void setAadhaarCircle(String aadhaarCircle) {
            this.aadhaarCircle = aadhaarCircle;
        }

        public void setCircleCode(String circleCode) {
            this.circleCode = circleCode;
        }

        public void setEBillCustomer(Boolean eBillCustomer) {
            this.eBillCustomer = eBillCustomer;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public void setLocalCustomer(Boolean localCustomer) {
            this.localCustomer = localCustomer;
        }

        public void setRoamingCustomer(Boolean roamingCustomer) {
            this.roamingCustomer = roamingCustomer;
        }
    }

    /**
     * Result groups the KYC payload with its Attributes; either reference stays null until its
     * setter is called.
     */
    public class Result implements Serializable {
        private AadhaarKYCBean kycResponse;
        private Attributes attributes;

        public Attributes getAttributes() {
            return attributes;
        }

        public AadhaarKYCBean getKycResponse() {
            return kycResponse;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }

        public void setKycResponse(AadhaarKYCBean kycResponse) {
            this.kycResponse = kycResponse;
        }
    }
}
