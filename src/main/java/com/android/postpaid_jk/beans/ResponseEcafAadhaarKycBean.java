/*
 * Holds an ErrorBean and an AadhaarKYCBean; the KYC value lives in the field kycResponse but is
 * read and written through getAadhaarKYCBean and setAadhaarKYCBean.
 */
package com.android.postpaid_jk.beans;

public class ResponseEcafAadhaarKycBean extends BaseResponseBean {
    private ErrorBean error;
    private AadhaarKYCBean kycResponse;

    public AadhaarKYCBean getAadhaarKYCBean() {
        return kycResponse;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setAadhaarKYCBean(AadhaarKYCBean kycResponse) {
        this.kycResponse = kycResponse;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }
}
