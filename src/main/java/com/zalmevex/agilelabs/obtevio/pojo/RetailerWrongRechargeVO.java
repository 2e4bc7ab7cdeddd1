/*
 * Models the reply to a wrong-recharge request as an HTTP status string, a status (message and
 * code) and a plain string response object. An instance can be built empty or with all three
 * values, and a void method sharing the class name can overwrite them later. The HTTP status and
 * status getters throw a ResponseException with an ErrorCode message when the value is null, and
 * the nested status getters also throw when their text fails CommonUtilities.isValidString.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.exception.ErrorCode;
import com.zalmevex.agilelabs.obtevio.exception.ResponseException;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

/**
 * POJO Class for Wrong Recharge Response
 *
 */

public class RetailerWrongRechargeVO {
	private String httpStatus;
	private Status status;
	private String responseObject;
	
	/**
	 * Leaves all three fields null, so getHttpStatus and getStatus throw until values are
	 * supplied.
	 */
	public RetailerWrongRechargeVO() {
	}
	
	public RetailerWrongRechargeVO(final String httpStatus, final Status status, final String responseObject) {
		this.httpStatus = httpStatus;
		this.status = status;
		this.responseObject = responseObject;
	}
	
	/**
	 * A void method, not a constructor, despite the name; called on an existing instance it
	 * overwrites all three fields.
	 */
	public void RetailerWrongRechargeVO(final String httpStatus, final Status status, final String responseObject) {
		this.httpStatus = httpStatus;
		this.status = status;
		this.responseObject = responseObject;		
	}
	
	public String getHttpStatus() throws ResponseException {
		if (null==httpStatus) {
			throw new ResponseException(ErrorCode.NULLHTTPSSTATUSCODE.getErrorMessage());
		}		
		return httpStatus;
	}
	
	/**
	 * No null check: an absent response object comes back as null.
	 */
	public String getResponseObject() {
		return responseObject;
	}
	
	public Status getStatus() throws ResponseException {
		if (null==status) {
			throw new ResponseException(ErrorCode.NULLSTATUS.getErrorMessage());
		}		
		return status;
	}
	
	public static final class Status {
		
		@com.google.gson.annotations.SerializedName("message")
		public final String message;
		
		@com.google.gson.annotations.SerializedName("status")
		public final String status;
		
		public Status(final String message, final String status) {
			this.message = message;			
			this.status = status;
		}
		
		public String getMessage() throws ResponseException {
			if (!CommonUtilities.isValidString(this.message)){
				throw new ResponseException(ErrorCode.NULLSTATUSMESSAGE.getErrorMessage());
			}
			return message;
		}
		
		public String getStatus() throws ResponseException {
			if (!CommonUtilities.isValidString(this.status)) {
				throw new ResponseException(ErrorCode.NULLSTATUSCODE.getErrorMessage());
			}
			return status;
		}
		
	}

}
