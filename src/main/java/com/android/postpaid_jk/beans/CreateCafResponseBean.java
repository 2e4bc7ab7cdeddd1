/*
 * Holds cafNumber, parentMsisdn, transactionId, a message and two flags returned for one creation;
 * all strings are null until set.
 */
package com.android.postpaid_jk.beans;

public class CreateCafResponseBean {

	private String parentMsisdn;
	private String cafNumber;
	private String message;
	/**
	 * Boxed Boolean, so it is null when never set; callers must check for null before unboxing it.
	 */
	private Boolean showChildPopup;
	private String transactionId;
	/**
	 * Primitive boolean that defaults to false; the accessors isDuplicateRequest and
	 * setDuplicateRequest expose it as the property duplicateRequest.
	 */
	private boolean isDuplicateRequest;

	public String getCafNumber() {
		return cafNumber;
	}

	public String getMessage() {
		return message;
	}

	public String getParentMsisdn() {
		return parentMsisdn;
	}

	public Boolean getShowChildPopup() {
		return showChildPopup;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public boolean isDuplicateRequest() {
		return isDuplicateRequest;
	}

	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}

	public void setDuplicateRequest(boolean isDuplicateRequest) {
		this.isDuplicateRequest = isDuplicateRequest;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setParentMsisdn(String parentMsisdn) {
		this.parentMsisdn = parentMsisdn;
	}

	public void setShowChildPopup(Boolean showChildPopup) {
		this.showChildPopup = showChildPopup;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
