/*
 * Holds two String values, hashcode and signature, through plain accessors; both are null until
 * set, and nothing here checks one against the other.
 */
package com.android.postpaid_jk.beans;

public class ECafBaseResponseBean {

    private String hashcode;

    private String signature;

    public String getHashcode() {
        return hashcode;
    }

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
