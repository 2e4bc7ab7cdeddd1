/*
 * Holds the number-portability details of one order in a serializable object: previous operator
 * and circle, the UPC code and its generated date, the offer and existing product, and whether a
 * postpaid bill is attached. Values are kept exactly as given, with no checks or conversions.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class MNPBean implements Serializable {
    private String operatorId;
    private String upcCode;
    /**
     * Primitive boolean, so it defaults to false until setPostpaidBillAttached is called. Its
     * getter is isPostpaidBillAttached, not getIsPostpaidBillAttached.
     */
    private boolean isPostpaidBillAttached;
    private String mnpOffer;
    private String previousCircle;
    private String existingProduct;
    private String previousOperatorName;
    /**
     * Kept as a plain String; no date parsing or format check happens here, so callers must agree
     * on the format.
     */
    private String upcGeneratedDate;

    public String getExistingProduct() {
        return existingProduct;
    }

    public String getMnpOffer() {
        return mnpOffer;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPreviousCircle() {
        return previousCircle;
    }

    public String getPreviousOperatorName() {
        return previousOperatorName;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getUpcGeneratedDate() {
        return upcGeneratedDate;
    }

    public boolean isPostpaidBillAttached() {
        return isPostpaidBillAttached;
    }

    public void setExistingProduct(String existingProduct) {
        this.existingProduct = existingProduct;
    }

    public void setMnpOffer(String mnpOffer) {
        this.mnpOffer = mnpOffer;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * The parameter is named without the "is" prefix, so the assignment needs no this. qualifier
     * to reach the field.
     */
    public void setPostpaidBillAttached(boolean postpaidBillAttached) {
        isPostpaidBillAttached = postpaidBillAttached;
    }

    public void setPreviousCircle(String previousCircle) {
        this.previousCircle = previousCircle;
    }

    public void setPreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public void setUpcGeneratedDate(String upcGeneratedDate) {
        this.upcGeneratedDate = upcGeneratedDate;
    }
}
