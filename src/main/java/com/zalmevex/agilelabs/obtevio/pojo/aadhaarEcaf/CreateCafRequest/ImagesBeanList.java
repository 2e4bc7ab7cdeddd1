/*
 * Holds one image of a create-CAF request: its type label, its raw bytes and the TxnId it belongs
 * to.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf.CreateCafRequest;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.TxnId;

public class ImagesBeanList {
    private String imageType;
    private byte[] imageValue;
    private TxnId txnId;

    public String getImageType() {
        return this.imageType;
    }

    public byte[] getImageValue() {
        return this.imageValue;
    }

    public TxnId getTxnId() {
        return this.txnId;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array also change this
     * bean's image bytes.
     */
    public void setImageValue(byte[] imageValue) {

        this.imageValue = imageValue;
    }

    public void setTxnId(TxnId txnId) {
        this.txnId = txnId;
    }
}
