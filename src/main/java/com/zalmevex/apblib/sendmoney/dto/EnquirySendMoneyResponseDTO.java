/*
 * Response to a send-money enquiry, filled by Gson from the @SerializedName keys. It holds the
 * beneficiary name, a result code, an error code, a message text and the transaction status, all
 * as strings.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class EnquirySendMoneyResponseDTO {
	
	@SerializedName("beneName")
	private String beneName;
	
	@SerializedName("code")
	private String code;
	
	@SerializedName("errorCode")
	private String errorCode;
	
	@SerializedName("messageText")
	private String messageText; 
	
	@SerializedName("txn_status")
	private String txn_status;

	public String getBeneName() {
		return beneName;
	}

	public String getCode() {
		return code;
	}

	/**
	 * getErrCode and getErrorCode read the same errorCode field, and both setters write it, so
	 * whichever setter runs last wins.
	 */
	public String getErrCode() {
		return errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getTxn_status() {
		return txn_status;
	}

	public void setBeneName(String beneName) {
		this.beneName = beneName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrCode(String errCode) {
		this.errorCode = errCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public void setTxn_status(String txn_status) {
		this.txn_status = txn_status;
	}

}
