/*
 * Holds port-in details: previous operator and circle, existing product, a UPC code and its
 * generation date, whether a postpaid bill is attached, and a transaction id. Except for those of
 * txnId, upcCode and upcGeneratedDate, the accessors keep a lowercase letter after get/set, for
 * example getexistingProduct and getisPostpaidBillAttached. Tools that derive property names from
 * accessor names will see those spellings.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class MnpDetailsBean {
	private String existingProduct;
	/**
	 * A primitive boolean, so it reads false until it is set; an absent value cannot be told apart
	 * from an explicit false.
	 */
	private boolean isPostpaidBillAttached;
	private String previousCircle;
	private String previousOperatorName;
	private TxnId txnId;
	private String upcCode;
	/**
	 * Stored as an unparsed String, like upcCode.
	 */
	private String upcGeneratedDate;

	public TxnId getTxnId() {
		return txnId;
	}

	public String getUpcCode() {
		return upcCode;
	}

	public String getUpcGeneratedDate() {
		return upcGeneratedDate;
	}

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
