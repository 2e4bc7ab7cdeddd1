/*
 * Carries the result of a complaint submission, with the same responseObject and status layout as
 * the list response but with a String payload. Its getters guard against missing data: each one
 * throws an ApplicationException carrying an ErrorCodeConstant code instead of returning null or
 * an invalid string. httpStatus is set and read without any checks.
 */
package com.zalmevex.agilelabs.obtevio.complaints.bean;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.exception.ErrorCodeConstant;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import lombok.SneakyThrows;

public class SubmitComplaintResponseVo extends BaseResponseVO {

	@SerializedName("responseObject")
	public final String responseObject;

	@SerializedName("status")
	public final Status status;
	private int httpStatus;

	public SubmitComplaintResponseVo(String responseObject, Status status) {
		this.responseObject= responseObject;
		this.status = status;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public String getResponseObject() throws ApplicationException {
		if (responseObject == null) {
			throw new ApplicationException(ErrorCodeConstant.NULLRESPONSEOBJECT.getCode());
		}
		return responseObject;
	}

	@SneakyThrows
	public Status getStatus() {

		if (status == null) {
			throw new ApplicationException(ErrorCodeConstant.NULLSTATUS.getCode());
		}

		return status;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public static final class Status {

		@SerializedName("message")
		public final String message;

		@SerializedName("status")
		public final String status;

		public Status(String message, String status) {
			this.message = message;
			this.status = status;
		}

		public String getMessage() throws ApplicationException {
			// Rejects any message that CommonUtilities.isValidString does not accept, not only
			// null, and throws the NULLSTATUSMESSAGE code.
			if (!CommonUtilities.isValidString(message)) {
				throw new ApplicationException(ErrorCodeConstant.NULLSTATUSMESSAGE.getCode());
			}
			return message;
		}

		@SneakyThrows
		public String getStatus() {
			if (!CommonUtilities.isValidString(status)) {
				throw new ApplicationException(ErrorCodeConstant.NULLSTATUSCODE.getCode());
			}
			return status;
		}

	}
}
