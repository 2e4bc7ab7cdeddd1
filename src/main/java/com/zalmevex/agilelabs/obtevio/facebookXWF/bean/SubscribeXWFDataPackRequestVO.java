/*
 * Request body of a pack subscription in which each field has only a setter and no getter, so its
 * values are read only by whatever turns the object into a request. Encrypted and plain copies of
 * the amount and of both numbers are separate fields, so the caller sets both of each pair, and
 * any field left unset stays null.
 */
package com.zalmevex.agilelabs.obtevio.facebookXWF.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

/**
 * Subscription of a partner data pack for a customer: amount, numbers and mPIN encrypted, with
 * the plain amount and numbers alongside, the product id and the circle.
 */
public class SubscribeXWFDataPackRequestVO extends RetailerRequestVo {

    private String amount;
    private String amountDecrypted;
    /**
     * The circle id and the product id have no encrypted copy.
     */
    private String circleId;
    private String customerNumber;
    private String customerNumberDecrypted;
    private String productId;
    private String retailerNumber;
    private String retailerNumberDecrypted;
    /**
     * Set with no plain counterpart, unlike the amount and the two numbers.
     */
    private String mpin;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountDecrypted(String amountDecrypted) {
        this.amountDecrypted = amountDecrypted;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setCustomerNumberDecrypted(String customerNumberDecrypted) {
        this.customerNumberDecrypted = customerNumberDecrypted;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setRetailerNumberDecrypted(String retailerNumberDecrypted) {
        this.retailerNumberDecrypted = retailerNumberDecrypted;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }
}
