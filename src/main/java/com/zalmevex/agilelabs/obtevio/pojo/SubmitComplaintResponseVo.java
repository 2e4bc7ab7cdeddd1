/*
 * Models the reply to a complaint submission as a string response object and a status (message and
 * code), mapped from JSON through Gson SerializedName keys, plus an HTTP status code set apart
 * from those. The getters for the response object and the status throw a ResponseException with an
 * ErrorCode message when the value is null, and the status getters also throw when their text
 * fails CommonUtilities.isValidString, so callers get either a usable value or an exception.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.exception.ErrorCode;
import com.zalmevex.agilelabs.obtevio.exception.ResponseException;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

/**
 * Response Type for Submit Complaint
 */

public class SubmitComplaintResponseVo {

	@com.google.gson.annotations.SerializedName("responseObject")
	public final String  responseObject;

	@com.google.gson.annotations.SerializedName("status")
	public final Status status;
	
	/**
	 * Not set by the constructor, so an instance built through it reads 0 here until setHttpStatus
	 * is called.
	 */
	private int httpStatus;

	public SubmitComplaintResponseVo(final String responseObject, final Status status){
		
		this.responseObject = responseObject;
		this.status    = status;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	/**
	 * Only null throws NULLRESPONSEOBJECT here; an empty string is returned as it is, unlike the
	 * status fields.
	 */
	public String getResponseObject() throws ResponseException  {
		if (null==responseObject) {
			throw new ResponseException(ErrorCode.NULLRESPONSEOBJECT.getErrorMessage());
		}
		return responseObject;
	}

	public Status getStatus() throws ResponseException {
		if (null==status) {
			throw new ResponseException(ErrorCode.NULLSTATUS.getErrorMessage());
		}
		return status;
	}

	public void setHttpStatus(final int httpStatus) {
		this.httpStatus = httpStatus;
	}

	
	/**
	 * Complaint Status Class
	 */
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
