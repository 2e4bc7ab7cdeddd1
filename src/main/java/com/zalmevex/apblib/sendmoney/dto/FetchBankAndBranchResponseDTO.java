/*
 * Response to a bank-and-branch lookup, filled by Gson from JSON. It holds the bank and branch
 * names and the allowed range of account-number lengths, along with the usual code, errorCode and
 * messageText.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class FetchBankAndBranchResponseDTO {
	
	/**
	 * Both length bounds arrive as strings, so any numeric use must parse them first, and
	 * Integer.parseInt throws on null or non-numeric text such as an absent key.
	 */
	@SerializedName("accMaxLength")
	private String accMaxLength; 
	
	@SerializedName("accMinLength")
	private String accMinLength; 
	
	@SerializedName("bankName")
	private String bankName;
	
	@SerializedName("branchName")
	private String branchName;
	
	@SerializedName("code")
	private String code;
	
	@SerializedName("errorCode")
	private String errorCode;
	
	@SerializedName("messageText")
	private String messageText;

	public String getAccMaxLength() {
		return accMaxLength;
	}

	public String getAccMinLength() {
		return accMinLength;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getCode() {
		return code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setAccMaxLength(String accMaxLength) {
		this.accMaxLength = accMaxLength;
	}

	public void setAccMinLength(String accMinLength) {
		this.accMinLength = accMinLength;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

}
