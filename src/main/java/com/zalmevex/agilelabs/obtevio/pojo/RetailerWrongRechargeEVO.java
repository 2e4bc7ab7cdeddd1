/*
 * Bundles the details of a recharge sent to the wrong number, namely circle code, msisdn, correct
 * and wrong numbers, amount and transaction id, all set once through the constructor and read only
 * through getters, since there are no setters.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

/**
 * POJO Class for Wrong Recharge Request
 *
 */
public class RetailerWrongRechargeEVO {

	String circleCode;
	String msisdn;
	String correctNumber;
	String wrongNumber;
	/**
	 * Kept as a String, so no numeric parsing or range check happens here.
	 */
	String amount;
	String transactionId;
	
	public RetailerWrongRechargeEVO(String circleCode, String msisdn,
			String correctNumber, String wrongNumber, String amount,
			String transactionId) {
		super();
		this.circleCode = circleCode;
		this.msisdn = msisdn;
		this.correctNumber = correctNumber;
		this.wrongNumber = wrongNumber;
		this.amount = amount;
		this.transactionId = transactionId;
	}

	public String getAmount() {
		return amount;
	}

	public String getCircleCode() {
		return circleCode;
	}

	public String getCorrectNumber() {
		return correctNumber;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getWrongNumber() {
		return wrongNumber;
	}
	
	
}
