/*
 * Holds number-portability details for a create-CAF request: a TxnId, the UPC code and its
 * generation date, the existing product, the previous circle and operator, and whether a postpaid
 * bill is attached.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf.CreateCafRequest;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.TxnId;

public class MnpDetailsBean {
    private TxnId txnId;
    private String upcCode;
    private String upcGeneratedDate;
    private String existingProduct;
    /**
     * Starts false. Its accessors are getisPostpaidBillAttached and setisPostpaidBillAttached, so
     * JavaBeans naming exposes it as a property named isPostpaidBillAttached rather than
     * postpaidBillAttached.
     */
    private boolean isPostpaidBillAttached;
    private String previousCircle;
    private String previousOperatorName;

    public TxnId getTxnId() {
        return this.txnId;
    }

    public String getUpcCode() {
        return this.upcCode;
    }

    public String getUpcGeneratedDate() {
        return this.upcGeneratedDate;
    }

    /**
     * The lower-case letter after get still yields the property name existingProduct under
     * JavaBeans decapitalization; the same holds for previousCircle and previousOperatorName.
     */
    public String getexistingProduct() {
        return this.existingProduct;
    }

    public boolean getisPostpaidBillAttached() {
        return this.isPostpaidBillAttached;
    }

    public String getpreviousCircle() {
        return this.previousCircle;
    }

    public String getpreviousOperatorName() {
        return this.previousOperatorName;
    }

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
