/*
 * Carries a signature and a hashcode string; the hashcode field is plain data and has no link to
 * Object.hashCode.
 */
package com.android.postpaid_jk.beans;

public class BaseResponseBean {
    private String signature;

    public String getHashcode() {
        return hashcode;
    }

    private String hashcode;

    public String getSignature() {
        return signature;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
