/*
 * Holds a generic reply's code, error code and message text as Gson reads them from JSON.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class GenericResponseDTO {

	@SerializedName("code")
	private String code;

	@SerializedName("errorCode")
	private String errorCode;
	
	@SerializedName("errCode")
	private String errCode;

	@SerializedName("messageText")
	private String messageText;

	public String getCode() {
		return code;
	}

	/**
	 * Accepts either spelling of the error key: errorCode wins when present, otherwise errCode is
	 * used. A reply with only errCode E1 yields E1, and one with neither yields null.
	 */
	public String getErrorCode() {
		if(errorCode!= null){
			return errorCode;
		}else{
			return errCode;
		}

	}

	public String getMessageText() {
		return messageText;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

}
