package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

/**
 * Reply to an Aadhaar biometric authentication (customer or agent): the status code ("SUCCESS" or
 * an AADHAAR-xxxx error) with its message, and the authentication's response code and time that
 * the CAF request carries.
 */
public class AadharAuthenticationResponseVO extends BaseResponseVO implements Serializable {

	private Result result;

	private Status status;

	public Result getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}

	public class Status implements Serializable {

		private String code;

		private String message;

		public String getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	public class Result implements Serializable {

		private AuthResponse authResponse;

		public AuthResponse getAuthResponse() {
			return authResponse;
		}
	}

	public class AuthResponse implements Serializable {

		private String responseCode;

		private String responseTime;

		public String getResponseCode() {
			return responseCode;
		}

		public String getResponseTime() {
			return responseTime;
		}
	}
}
