package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Base of the postpaid service responses: the status block, and the signature and hash code of
 * the body that the network layer checks before handing a response on.
 */
public class PlanBaseResponseBean implements Serializable {

    private Status status;
    private String signature;
    private String hashcode;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }
}
