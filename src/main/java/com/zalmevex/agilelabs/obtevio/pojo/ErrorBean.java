package com.zalmevex.agilelabs.obtevio.pojo;

import java.io.Serializable;

/**
 * The error block of a failed service response: its code and message.
 */
public class ErrorBean implements Serializable {

	private String errorCode;

	private String errorMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
