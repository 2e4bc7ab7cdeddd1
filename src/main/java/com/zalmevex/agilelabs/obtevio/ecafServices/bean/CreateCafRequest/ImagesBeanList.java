/*
 * Holds one image as raw bytes together with its type label and transaction id.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class ImagesBeanList {
	private String imageType;
	private byte[] imageValue;
	private TxnId txnId;

	public String getImageType() {
		return imageType;
	}

	/**
	 * Returns the stored array itself rather than a copy, so writes to it change the image held
	 * here.
	 */
	public byte[] getImageValue() {
		return imageValue;
	}

	public TxnId getTxnId() {
		return txnId;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setImageValue(byte[] imageValue) {
		this.imageValue = imageValue;
	}

	public void setTxnId(TxnId txnId) {
		this.txnId = txnId;
	}

}
