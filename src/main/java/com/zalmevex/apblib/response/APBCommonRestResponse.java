/*
 * Extends the common response to recover a server body from a Volley error. When the error carries
 * a network response with data and headers, handleRestError decodes the body and parses it into
 * mCommonResponseDTO. If the text is not JSON, it first unwraps Base64 and reads a "response"
 * field. Otherwise it stores a ResponseRestError category. getErrorMessage then prefers server
 * text, then the REST category, then the category the parent derived from the same exception.
 */
package com.zalmevex.apblib.response;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.SimBindingError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.CommonUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class APBCommonRestResponse<T> extends APBCommonResponse<T> {

	/**
	 * NONE means no REST-level category applies; getErrorMessage skips it and falls through to
	 * mResponseError.
	 */
	ResponseRestError mRestError;

	@SuppressLint("NewApi")
	private void handleRestError(Exception error) {

		if (error instanceof VolleyError) {
			VolleyError volleyError = (VolleyError) error;

			NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

			ResponseRestError errorType;

			// A network response with data and headers is treated as a server reply to parse; only
			// without one is the exception type classified.
			if (networkResponse != null && networkResponse.data != null && networkResponse.headers != null) {
				errorType = ResponseRestError.NONE;
			} else {
				errorType = parseVolleyErrorCode(volleyError);
			}

			try {
				// A 502 reply is not parsed: mRestError becomes NONE, so the message comes from
				// the parent's classification of the exception.
				if (errorType == ResponseRestError.NONE && networkResponse != null && networkResponse.data != null && networkResponse.headers != null && networkResponse.statusCode != 502) {
					// parseCharset takes the charset from the Content-Type header and falls back
					// to a default when none is named.
					String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));

					// Non-JSON bodies are Base64 wrapped; the payload sits under "response"
					if (!CommonUtils.INSTANCE.isJSONValid(jsonString)) {
						// Base64.decode throws IllegalArgumentException on bad input; that is not
						// caught here but by the constructor, which logs it and leaves both the
						// DTO and mRestError null.
						String encodedString = new String(Base64.decode(networkResponse.data, Base64.DEFAULT), StandardCharsets.UTF_8);
						try {
							JSONObject obj = new JSONObject(encodedString);
							// If the decoded text is not JSON or has no "response" key, jsonString
							// stays the raw body and Gson may reject it below.
							jsonString = obj.getString("response");
						} catch (JSONException exc) {
						}
					}

					Gson gson = new Gson();
					// Gson gets the raw class, so the generic data field cannot be bound to the
					// actual type of T.
					mCommonResponseDTO = gson.fromJson(jsonString, CommonResponseDTO.class);
				} else {
					mRestError = errorType;
				}
			} catch (UnsupportedEncodingException e) {
				mRestError = errorType;
			} catch (JsonSyntaxException e) {
				mRestError = errorType;
			}
		}
	}

	@Override
	public String getErrorMessage() {
		if (isSuccessful()) {
			return null;
		} else if (mCommonResponseDTO != null) {
			return mCommonResponseDTO.getErrorMessage();
		} else if (mRestError != null && mRestError != ResponseRestError.NONE) {
			return mRestError.getMessage();
		} else if (mResponseError != null) {
			return mResponseError.getMessage();
		}
		return null;
	}

	public boolean isLastMpinAttempt() {
		if ("99145".equalsIgnoreCase(getCode())) {
			return true;
		}

		return false;
	}

	/**
	 * Unlike the parent's getErrorType, there is no ServerError or NotOnlineError branch.
	 * NoConnectionError is again tested before its supertype NetworkError.
	 */
	protected ResponseRestError parseVolleyErrorCode(VolleyError volleyError) {
		ResponseRestError errorType = ResponseRestError.NONE;
		if (volleyError instanceof TimeoutError) {
			errorType = ResponseRestError.TIMEOUT_ERROR;
		} else if (volleyError instanceof AuthFailureError) {
			errorType = ResponseRestError.AUTH_FAILURE_ERROR;
		} else if (volleyError instanceof NoConnectionError) {
			if (volleyError.getCause() instanceof SSLHandshakeException) {
				errorType = ResponseRestError.HANDSHAKE_ERROR;
			}
			// if there is no connection
			else {
				errorType = ResponseRestError.NO_CONNECTION_ERROR;
			}
		} else if (volleyError instanceof NetworkError) {
			errorType = ResponseRestError.NETWORK_ERROR;
		} else if (volleyError instanceof ParseError) {
			errorType = ResponseRestError.PARSE_ERROR;
		} else if (volleyError instanceof SimBindingError) {
			errorType = ResponseRestError.SIM_BINDING_ERROR;
		} else {
			errorType = ResponseRestError.UNKOWN_ERROR;
		}
		return errorType;
	}

	/**
	 * super(e) first sets mResponseError; handleRestError may then fill the DTO or mRestError from
	 * the same exception, and anything it throws is logged here.
	 */
	public APBCommonRestResponse(Exception e) {
		super(e);
		try {
			handleRestError(e);
		} catch (Exception exp) {
			LogUtils.debugLog("tag", "IllegalArgumentException "+exp.toString());
		}

	}

	public APBCommonRestResponse() {
		super();
	}

	public APBCommonRestResponse(CommonResponseDTO mCommonResponseDTO) {
		super();
		this.mCommonResponseDTO = mCommonResponseDTO;
		if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
			// Repeats the parent's DTO handling. The fully qualified name is needed because the
			// imported CommonUtils names the library's own util class.
			com.garnerex.retailer.core.utils.CommonUtils.INSTANCE.handleSessionExpire(this.mCommonResponseDTO.getMeta().getCode(), this.mCommonResponseDTO.getMeta().getDescription());
			String token = this.mCommonResponseDTO.getMeta().getToken();
			if (Util.isValidString(token)) {
				APBSharedPrefrenceUtil.putToken(token);
			}
		}
	}

}
