/*
 * Holds previous-circle and previous-operator details, a upcCode with its generation date, the
 * existing product, a postpaid-bill flag and a TxnId. It is a mutable holder with plain getters
 * and setters and no validation.
 */
package com.zalmevex.agilelabs.prepaid.model;

@SuppressWarnings("unused")
public class MnpDetailsBean {


    private String previousCircleCode;

    private String previousOperatorId;

    private TxnId txnId;

    private String upcCode;

    private String upcGeneratedDate;

    private String existingProduct;

    /**
     * Starts false until setisPostpaidBillAttached is called.
     */
    private boolean isPostpaidBillAttached;

    private String previousCircle;

    private String previousOperatorName;


    public String getPreviousCircleCode() {
        return previousCircleCode;
    }

    public String getPreviousOperatorId() {
        return previousOperatorId;
    }

    public TxnId getTxnId() {
        return txnId;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getUpcGeneratedDate() {
        return upcGeneratedDate;
    }

    /**
     * This accessor and those for the next three fields keep a lowercase letter after get or set,
     * so callers must use these exact names, such as getexistingProduct and setpreviousCircle.
     */
    public String getexistingProduct() {
        return existingProduct;
    }

    public boolean getisPostpaidBillAttached() {
        return isPostpaidBillAttached;
    }

    public String getpreviousCircle() {
        return previousCircle;
    }

    public String getpreviousOperatorName() {
        return previousOperatorName;
    }

    public void setPreviousCircleCode(String previousCircleCode) {
        this.previousCircleCode = previousCircleCode;
    }

    public void setPreviousOperatorId(String previousOperatorId) {
        this.previousOperatorId = previousOperatorId;
    }

    /**
     * Stores the reference passed in, so later changes to that TxnId are visible through getTxnId.
     */
    public void setTxnId(TxnId txnId) {
        this.txnId = txnId;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public void setUpcGeneratedDate(String upcGeneratedDate) {
        this.upcGeneratedDate = upcGeneratedDate;
    }

    public void setexistingProduct(String existingProduct) {
        this.existingProduct = existingProduct;
    }

    public void setisPostpaidBillAttached(boolean isPostpaidBillAttached) {
        this.isPostpaidBillAttached = isPostpaidBillAttached;
    }

    public void setpreviousCircle(String previousCircle) {
        this.previousCircle = previousCircle;
    }

    public void setpreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }
}
