/*
 * Wraps the outcome of a request in one object: either a parsed CommonResponseDTO or a
 * ResponseError classified from an exception. The DTO constructor also reads the server's meta
 * block. It passes the meta code and description to the session-expiry handler and stores any
 * valid token in shared preferences, so building the object has side effects. Accessors read
 * through the DTO and fall back to empty, null, 0 or -1 when it is absent. getErrorMessage picks
 * the best text available, and the is...Error checks compare the meta code with fixed strings.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.ErrorDetailsDTO;
import com.zalmevex.apblib.dto.ErrorItems;
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.SimBindingError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.garnerex.retailer.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class APBCommonResponse<T> {

	/**
	 * Set by the DTO constructor or by subclasses; null when the object was built from an
	 * exception or with no arguments.
	 */
	CommonResponseDTO<T> mCommonResponseDTO;
	/**
	 * Classified from the exception in the Exception constructor; stays null for DTO-built
	 * responses.
	 */
	ResponseError mResponseError;

	/**
	 * A classification failure is logged, not thrown, and leaves mResponseError null, so
	 * getErrorMessage then returns null.
	 */
	public APBCommonResponse(Exception e) {
		try {
			mResponseError = getErrorType(e);
		} catch (Exception exp) {
			LogUtils.debugLog("tag", "IllegalArgumentException "+exp.toString());
		}
	}

	public APBCommonResponse() {
		super();
	}

	public APBCommonResponse(CommonResponseDTO mCommonResponseDTO) {
		super();
		this.mCommonResponseDTO = mCommonResponseDTO;
		if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
			CommonUtils.INSTANCE.handleSessionExpire(this.mCommonResponseDTO.getMeta().getCode(), this.mCommonResponseDTO.getMeta().getDescription());
			String token = this.mCommonResponseDTO.getMeta().getToken();
			if (Util.isValidString(token)) {
				APBSharedPrefrenceUtil.putToken(token);
			}
		}
	}

	public int getAuthStatus() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getAuthstatus();
		}
		return 0;
	}

	public String getCode() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getMetaCode();
		}
		return "";
	}

	public T getData() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getData();
		}
		return null;
	}

	public String getDigestToken() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getDigest();
		}
		return "";
	}

	public ErrorDetailsDTO getErrorDetails() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getErrorDetails();
		}
		return null;
	}

	public ArrayList<ErrorItems> getErrorItem() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getErrorItems();
		}
		return null;
	}

	/**
	 * A successful response yields null even if the DTO carries error text; otherwise server text
	 * from the DTO wins over the message of the exception's category.
	 */
	public String getErrorMessage() {
		if (isSuccessful()) {
			return null;
		} else if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getErrorMessage();
		} else if (mResponseError != null) {
			return mResponseError.getMessage();
		}
		return null;
	}

	/**
	 * A null error gives DEFAULT, and any non-null type not matched below gives UNKOWN_ERROR. The
	 * order matters because Volley's NoConnectionError extends NetworkError: testing NetworkError
	 * first would hide the connection and handshake cases.
	 */
	public ResponseError getErrorType(Exception error) {
		ResponseError responseError = ResponseError.DEFAULT;
		if (error != null) {
			responseError = ResponseError.UNKOWN_ERROR;
			if (error instanceof TimeoutError) {
				responseError = ResponseError.TIMEOUT_ERROR;

			} else if (error instanceof AuthFailureError) {
				responseError = ResponseError.AUTH_FAILURE_ERROR;

			} else if (error instanceof NotOnlineError) {
				responseError = ResponseError.NO_CONNECTION_ERROR;

			} else if (error instanceof NoConnectionError) {
				// A TLS handshake failure arrives as a NoConnectionError whose cause is
				// SSLHandshakeException, so it gets its own category here.
				if (error.getCause() instanceof SSLHandshakeException) {
					responseError = ResponseError.HANDSHAKE_ERROR;
				} else {
					responseError = ResponseError.NO_CONNECTION_ERROR;
				}

			} else if (error instanceof ServerError) {
				responseError = ResponseError.SERVER_ERROR;

			} else if (error instanceof NetworkError) {
				responseError = ResponseError.NETWORK_ERROR;

			} else if (error instanceof ParseError) {
				responseError = ResponseError.PARSE_ERROR;
			} else if (error instanceof SimBindingError) {
				responseError = ResponseError.SIM_BINDING_ERROR;
			}

		}
		return responseError;
	}

	public Map<String, String> getHeaders() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getHeaders();
		}
		return null;
	}

	public MetaResponseDTO getMeta() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getMeta();
		}
		return null;
	}

	public String getMetaDescription() {
		if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
			return mCommonResponseDTO.getMeta().getDescription();
		}
		return null;
	}

	public String getMetaToken() {
		if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
			return mCommonResponseDTO.getMeta().getToken();
		}
		return null;
	}

	/**
	 * Returns -1 without a DTO, unlike getStatusCode, which returns null; the two read different
	 * DTO accessors.
	 */
	public Integer getStatus() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getMetaStatus();
		}
		return -1;
	}

	public Integer getStatusCode() {
		if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
			return mCommonResponseDTO.getMeta().getStatus();
		}
		return null;
	}

	public String getSuccessMessage() {
		// isSuccessful is true only with a non-null DTO, so the dereference below cannot hit a
		// null DTO.
		if (isSuccessful()) {
			return mCommonResponseDTO.getSuccessMessage();
		}
		return null;
	}

	public boolean isAccountBlocked() {
		// getCode returns "" without a DTO, and equalsIgnoreCase(null) is false, so this check and
		// the similar code checks are false when no code is present.
		if ("78046".equalsIgnoreCase(getCode())) {
			return true;
		}

		return false;
	}

	public boolean isMPINError() {
		if ("99105".equalsIgnoreCase(getCode())) {
			return true;
		}

		return false;
	}

	public boolean isNotOnlineError() {
		// True both for NotOnlineError and for a NoConnectionError without an SSL cause, since
		// both map to NO_CONNECTION_ERROR.
		if (mResponseError != null && mResponseError == ResponseError.NO_CONNECTION_ERROR) {
			return true;
		}
		return false;
	}

	public boolean isRequestFail() {
		// Meta status 1 means failure here; a missing meta gives null and so false.
		Integer statusCode = getStatusCode();

		return statusCode != null && statusCode == 1 ? true : false;

	}

	public boolean isRequestTimeOut() {
		// Same test as isRequestFail, but for meta status 2.
		Integer statusCode = getStatusCode();

		return statusCode != null && statusCode == 2 ? true : false;

	}

	public boolean isRetailerBlackListed() {
		if ("6602".equalsIgnoreCase(getCode())) {
			return true;
		}
		return false;
	}

	public boolean isSuccessful() {
		if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.isSuccessful();
		}
		return false;
	}

	public boolean isWrongOTPError() {
		if ("2223".equalsIgnoreCase(getCode())) {
			return true;
		}
		return false;
	}
}
