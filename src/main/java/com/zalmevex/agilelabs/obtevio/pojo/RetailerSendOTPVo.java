/*
 * Models the reply to a send-OTP call as a result (OTP token and user identifier) and a status
 * (message and status code), with Gson SerializedName keys mapping the JSON names onto the final
 * fields. The checked getters turn missing data into a ResponseException carrying an ErrorCode
 * message, so callers read getStatus and its text, then getResult and its token, and treat any
 * throw as an unusable reply. Additional attributes are held apart and set after construction.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.exception.ErrorCode;
import com.zalmevex.agilelabs.obtevio.exception.ResponseException;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.google.gson.annotations.SerializedName;

/**
 * Retailer Send OTP Response
 */

public final class RetailerSendOTPVo {

	/**
	 * Not final and not set by the constructor, so it stays null until setAdditionalAttributes is
	 * called; getAdditionalAttributes returns it without a null check. AdditionalAttributes is an
	 * inner, non-static class, so creating one takes an enclosing RetailerSendOTPVo.
	 */
	private AdditionalAttributes additionalAttributes;

	@SerializedName("result")
	public final Result result;

	@SerializedName("status")
	public final Status status;

	public RetailerSendOTPVo(final Result result, final Status status) {
		this.result = result;
		this.status = status;
	}

	// Getters
	public AdditionalAttributes getAdditionalAttributes() {
		return additionalAttributes;
	}

	/**
	 * Throws NULLRESULT instead of returning null, so a caller never has to null-test the Result
	 * it gets back.
	 */
	public Result getResult() throws ResponseException {
		if (result == null) {
			throw new ResponseException(
					ErrorCode.NULLRESULT.getErrorMessage());
		}
		return result;
	}

	public Status getStatus() throws ResponseException {
		if (status == null) {
			throw new ResponseException(
					ErrorCode.NULLSTATUS.getErrorMessage());
		}
		return status;
	}

	public void setAdditionalAttributes(
			final AdditionalAttributes additionalAttributes) {
		this.additionalAttributes = additionalAttributes;
	}

	/**
	 * Retailer Send OTP Result Class
	 */
	
	public static final class Result {

		@SerializedName("otpToken")
		public final String otpToken;

		@SerializedName("userIdentifier")
		public final String userIdentifier;

		public Result(final String otpToken, final String userIdentifier) {
			this.otpToken = otpToken;
			this.userIdentifier = userIdentifier;
		}

		/**
		 * Only a null token throws here; an empty token is returned as is, unlike the status
		 * fields, which use CommonUtilities.isValidString.
		 */
		public String getOtpToken() throws ResponseException {
			if (otpToken == null) {
				throw new ResponseException(
						ErrorCode.NULLOTPTOKEN.getErrorMessage());
			}
			return otpToken;
		}

		/**
		 * No check here, unlike getOtpToken: a missing identifier comes back as null.
		 */
		public String getUserIdentifier() {
			return userIdentifier;
		}

	}

	/**
	 * Retailer Send OTP Status Class
	 */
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
		 * Messages that fail CommonUtilities.isValidString throw, so callers can rely on a value that passed
		 * that check.
		 */
		public String getMessage() throws ResponseException {
			if (!CommonUtilities.isValidString(message)) {
				throw new ResponseException(
						ErrorCode.NULLSTATUSMESSAGE.getErrorMessage());
			}
			return message;
		}

		/**
		 * Throws NULLSTATUSCODE when the code fails CommonUtilities.isValidString; the value is
		 * not compared with any success code, so judging the outcome is left to the caller.
		 */
		public String getStatus() throws ResponseException {
			if (!CommonUtilities.isValidString(status)) {
				throw new ResponseException(
						ErrorCode.NULLSTATUSCODE.getErrorMessage());
			}
			return status;
		}

	}

	/**
	 * Retailer SendOtp AdditionalAttributes
	 */
	public class AdditionalAttributes {
		
		  /**
		   * A primitive boolean, so it reads false until setRetailerExists is called.
		   */
		  private boolean isRetailerExists;
		
		
		/**
		 * @param isRetailerExists the isRetailerExists to set
		 */
		public void setRetailerExists(boolean isRetailerExists) {
			this.isRetailerExists = isRetailerExists;
		}

		public boolean isRetailerExists() {
			return isRetailerExists;
		}
		
	}

}
