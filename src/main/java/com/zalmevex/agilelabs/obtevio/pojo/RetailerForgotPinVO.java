/*
 * Immutable forgot-pin response whose nested Status holds a message and a status code as Strings.
 * The checked getters throw ObteVioException instead of returning a missing value: the outer
 * getStatus rejects a null Status, and the inner getters reject values that
 * CommonUtilities.isNotEmpty turns down. A caller can therefore chain getStatus().getMessage()
 * inside one try block, while reading the public final fields directly skips these checks.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.exception.ErrorCode;
import com.zalmevex.agilelabs.obtevio.exception.ObteVioException;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.google.gson.annotations.SerializedName;

/**
 * POJO class for Forgot Retailer Pin response.
 */

public final class RetailerForgotPinVO {

	@SerializedName("status")
	public final Status status;

	public RetailerForgotPinVO(final Status status) {
		this.status = status;
	}

	public static final class Status {

		@SerializedName("message")
		public final String message;

		@SerializedName("status")
		public final String status;

		public Status(final String message, final String status) {
			this.message = message;
			this.status = status;
		}

		/**
		 * Throws when message is null or counts as empty to CommonUtilities.isNotEmpty, so callers
		 * never receive a missing message.
		 */
		public String getMessage() throws ObteVioException {
			final String message = this.message;
			if (CommonUtilities.isNotEmpty(message)) {
				return message;
			} else {
				throw new ObteVioException(ErrorCode.NULLSTATUSMESSAGE.getErrorMessage());
			}
		}

		/**
		 * Same check as getMessage but raises NULLSTATUSCODE's message, so a caller can tell a
		 * missing code from a missing message by the error text.
		 */
		public String getStatus() throws ObteVioException {
			final String status = this.status;
			if (CommonUtilities.isNotEmpty(status)) {
				return status;
			} else {
				throw new ObteVioException(ErrorCode.NULLSTATUSCODE.getErrorMessage());
			}
		}
	}

	/**
	 * Only null is rejected here, with NULLSTATUS's message; a Status whose fields are null or
	 * empty passes, and those fields are checked later by the inner getters.
	 */
	public Status getStatus() throws ObteVioException {
		final Status status = this.status;
		if (status == null) {
			throw new ObteVioException(ErrorCode.NULLSTATUS.getErrorMessage());
		}

		return status;
	}
}
