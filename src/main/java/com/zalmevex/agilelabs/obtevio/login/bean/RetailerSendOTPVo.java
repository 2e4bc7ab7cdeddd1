/*
 * Response to a send-OTP request: a result with the OTP token and user identifier, a status with
 * message and code, and optional additional attributes. The top-level result and status, and the
 * token, identifier, message and code fields, are public and final. Their getters still guard
 * them, raising ApplicationException with a specific error code when a value is missing. getResult
 * and getOtpToken use Lombok @SneakyThrows, so they throw that checked exception without declaring
 * it and callers are not forced to catch it; getStatus declares it.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.exception.ErrorCodeConstant;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import lombok.SneakyThrows;

public final class RetailerSendOTPVo extends BaseResponseVO {
	@SerializedName("result")
	public final Result result;

	@SerializedName("status")
	public final Status status;

	public RetailerSendOTPVo(Result result, Status status) {
		this.result = result;
		this.status = status;

	}

	@SneakyThrows
	public Result getResult() {
		if (this.result == null)
			throw new ApplicationException(ErrorCodeConstant.NULLRESULT.getCode());
		return this.result;
	}

	public Status getStatus() throws ApplicationException {
		if (this.status == null)
			throw new ApplicationException(ErrorCodeConstant.NULLSTATUS.getCode());
		return this.status;
	}

	public final static class Result {
		@SerializedName("otpToken")
		public final String otpToken;

		@SerializedName("userIdentifier")
		public final String userIdentifier;

		/**
		 * Not final, and set only by Gson or setRetailerExists; the constructor leaves it false
		 * and leaves agentType null.
		 */
		@SerializedName("isRetailerExists")
		private boolean isRetailerExists;

		@SerializedName("agentType")
		private String agentType;

		public Result(String otpToken, String userIdentifier) {
			this.otpToken = otpToken;
			this.userIdentifier = userIdentifier;

		}

		public String getAgentType() {
			return agentType;
		}

		@SneakyThrows
		public String getOtpToken() {
			// Only null is rejected here, so an empty token passes, whereas the status getters
			// reject any value that isNotBlank rejects.
			if (this.otpToken == null)
				throw new ApplicationException(ErrorCodeConstant.NULLOTPTOKEN.getCode());
			return this.otpToken;
		}

		/**
		 * Returns the identifier as is, with no null check.
		 */
		public String getUserIdentifier() {
			return userIdentifier;
		}

		public boolean isRetailerExists() {
			return isRetailerExists;
		}

		public void setRetailerExists(boolean retailerExists) {
			isRetailerExists = retailerExists;
		}

		public void setAgentType(String agentType) {
			this.agentType = agentType;
		}
	}

	public final static class Status {
		@SerializedName("message")
		public final String message;

		@SerializedName("status")
		public final String status;

		public Status(String message, String status) {

			this.message = message;
			this.status = status;
		}

		public String getMessage() throws ApplicationException {
			if (!CommonUtilities.isNotBlank(this.message))
				throw new ApplicationException(ErrorCodeConstant.NULLSTATUSMESSAGE.getCode());
			return this.message;
		}

		public String getStatus() throws ApplicationException {
			if (!CommonUtilities.isNotBlank(this.status))
				throw new ApplicationException(ErrorCodeConstant.NULLSTATUSCODE.getCode());
			return this.status;
		}

		
	}

	public AdditionalAttributes getAdditionalAttributes() {
		return additionalAttributes;
	}

	public void setAdditionalAttributes(AdditionalAttributes additionalAttributes) {
		this.additionalAttributes = additionalAttributes;
	}

	/**
	 * Declared after its accessors, which Java allows. isRetailerExists is kept both here and in
	 * Result, as two separate fields with no link between them.
	 */
	private  AdditionalAttributes additionalAttributes;
	public class AdditionalAttributes
	{
		private String AGENT_TYPE;

		public String getAGENT_TYPE ()
		{
			return AGENT_TYPE;
		}

		public boolean isRetailerExists() {
			return isRetailerExists;
		}

		public void setRetailerExists(boolean retailerExists) {
			isRetailerExists = retailerExists;
		}

		private boolean isRetailerExists;

		public void setAGENT_TYPE (String AGENT_TYPE)
		{
			this.AGENT_TYPE = AGENT_TYPE;
		}

	}
}
