package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Retailer KYC response: a status and, on success, a result holding the Aadhaar KYC bean.
 */
public class KYCResponse extends BaseResponseBean implements Serializable {
    private Status status;
    private ResponseEcafAadhaarKycBean result;

    public Status getStatus() {
        return status;
    }

    public ResponseEcafAadhaarKycBean getResult() {
        return result;
    }
}
