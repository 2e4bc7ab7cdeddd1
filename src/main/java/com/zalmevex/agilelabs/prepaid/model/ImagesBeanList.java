/*
 * Holds one image as raw bytes, together with its type and an associated TxnId.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class ImagesBeanList {
    private String imageType;

    private byte[] imageValue;

    private TxnId txnId;

    public String getImageType () {
        return imageType;
    }

    public byte[] getImageValue () {
        return imageValue;
    }

    public TxnId getTxnId () {
        return txnId;
    }

    public void setImageType (String imageType) {
        this.imageType = imageType;
    }

    /**
     * Keeps the array passed in rather than a copy, so later writes to that array by the caller
     * show through getImageValue.
     */
    public void setImageValue ( byte[] imageValue) {
        this.imageValue = imageValue;
    }

    public void setTxnId (TxnId txnId) {
        this.txnId = txnId;
    }


}
