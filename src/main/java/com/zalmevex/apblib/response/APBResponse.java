/*
 * Represents a JSON API result as an integer code, an error code and a message, built from a
 * JSONObject, a plain string or an exception. Codes are 0 for success, 1 for failure and 2 for
 * pending, and -1 marks a response that could not be obtained or parsed. The JSON constructor
 * reads the code and texts, then stores identity, location and token fields in shared preferences.
 * It clears stored tokens on error code "009" and fills in missing message text; each of these
 * later stages has its own try, so one failing does not stop the next. Subclasses call it first
 * and then parse the same JSON into their own DTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.SimBindingError;
import com.zalmevex.apblib.sendmoney.dto.GenericErrorResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class APBResponse {

	private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later.";
	public static final int FAILURE_CODE = 1;
	private static final String LOG_TAG = "APB_RESPONSE";
	private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";
	public static final int PENDING_CODE = 2;
	public static final int SUCCESS_CODE = 0;
	private static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";
	protected GenericErrorResponse genericError;
	protected int mCode = FAILURE_CODE;
	/**
	 * "0" means no server error code; the exception and unparseable-JSON paths reset it to this
	 * value.
	 */
	protected String mErrCode = "0";
	protected String mMessage = "";
	/**
	 * Holds an errorMessage that arrived on a successful response; empty otherwise.
	 */
	protected String mErrMsg = "";
	protected JSONObject mResponse = new JSONObject();
	protected Exception mSysErr = null;

	public APBResponse(Exception error) {
		this.mCode = -1;
		this.mErrCode = "0";
		// getErrorMessage runs after the reset and overwrites mErrCode with "ConnectionTimeout"
		// for a NetworkError.
		this.mMessage = getErrorMessage(error);
	}

	public int getCode() {
		return this.mCode;
	}

	public String getErrorCode() {
		return this.mErrCode;
	}

	/**
	 * Besides returning text, this sets mErrCode for a NetworkError. Volley's NoConnectionError
	 * extends NetworkError, so it takes the first branch; a null error matches nothing and gets
	 * the default text.
	 */
	public String getErrorMessage(Exception error) {

		if (error instanceof NetworkError) {
			this.mErrCode = "ConnectionTimeout";
			return NETWORK_ERROR_MESSAGE;
		} else if (error instanceof NotOnlineError) {
			return NETWORK_ERROR_MESSAGE;
		} else if (error instanceof ServerError) {
			return DEFAULT_ERROR_MESSAGE;
		} else if (error instanceof AuthFailureError) {
			return DEFAULT_ERROR_MESSAGE;
		} else if (error instanceof ParseError) {
			return DEFAULT_ERROR_MESSAGE;
		} else if (error instanceof TimeoutError) {
			return TIMEOUT_ERROR_MESSAGE;
		} else if (error instanceof SimBindingError) {
			return ResponseError.SIM_BINDING_ERROR.getMessage();
		}
		return DEFAULT_ERROR_MESSAGE;
	}

	public GenericErrorResponse getGenericError() {
		return genericError;
	}

	public String getMessageText() {
		return this.mMessage;
	}

	/**
	 * True for codes in AFTExceptions or for AH101, AH103 and AH104. A null expCode that is not in
	 * the set reaches the switch, which throws NullPointerException.
	 */
	public boolean getMpinException(String expCode) {
		if (Constants.ErrorCode.AFTExceptions.contains(expCode)) {
			return true;
		} else {
			switch (expCode) {
			case "AH101":
			case "AH103":
			case "AH104":
				return true;
			default:
				return false;
			}
		}
	}

	public Exception getSysErr() {
		return mSysErr;
	}

	public String getmErrMsg() {
		return mErrMsg;
	}

	public boolean isMPINError() {
		if ("99105".equalsIgnoreCase(getErrorCode())) {
			return true;
		}

		return false;
	}

	public boolean isSuccessful() {
		return this.mCode == SUCCESS_CODE;
	}

	/**
	 * Pending (2) counts as timed out, as does failure (1) with error code "999001"; for example,
	 * code 1 with errCode "009" gives false.
	 */
	public boolean isVoltRequestTimeOut() { return (this.mCode == PENDING_CODE ) || ((this.mCode == FAILURE_CODE) && (this.mErrCode.equals("999001")));
	}

	@Override
	public String toString() {
		// Uses the exception's class name and message when mSysErr is set; otherwise code, errCode
		// and message, each on its own line inside braces.
		return mSysErr != null ? mSysErr.getClass().getName() + "\n" + mSysErr.getMessage() : String.format(
				"{code:%d,\nerrCode:%s,\nmessage:%s}", new Object[] { Integer.valueOf(this.mCode), this.mErrCode, this.mMessage });
	}

	public APBResponse(String message) {
		// Only emptiness is checked: any non-empty message counts as success, with errCode "0" and
		// empty message text left from the field defaults.
		if (Util.isEmpty(message)) {
			this.mCode = -1;
			this.mErrCode = "0";
			this.mMessage = "";
		} else {
			this.mCode = SUCCESS_CODE;
		}
	}

	public APBResponse(JSONObject response) {
		try {
			mResponse = response;
			if (mResponse.has("meta")) {
				JSONObject metaObject = mResponse.getJSONObject("meta");
				if (metaObject.has("code")) {
					String metaCode = metaObject.getString("code");
					// getString throws if description is missing, which sends control to the
					// fallback below before any top-level field is read.
					String metaDesc = metaObject.getString("description");
					CommonUtils.INSTANCE.handleSessionExpire(metaCode, metaDesc);
				}
			}
			// getInt throws when code is absent or not numeric, which also reaches the fallback.
			// optString gives "0" for a missing errorCode and "" for a missing messageText.
			this.mCode = this.mResponse.getInt("code");
			this.mErrCode = this.mResponse.optString("errorCode", "0");
			this.mMessage = this.mResponse.optString("messageText");
		} catch (JSONException e1) {
			try {
				// The fallback still tries to report session expiry from a
				// GenericErrorResponse-shaped meta block. Any failure there is ignored, so
				// genericError may stay null or lack meta.
				genericError = new Gson().fromJson(response.toString(), GenericErrorResponse.class);
				CommonUtils.INSTANCE.handleSessionExpire(genericError.getMeta().getCode(), genericError.getMeta().getDescription());
			} catch (Exception e2) {

			}

			this.mCode = -1;
			this.mErrCode = "0";
			this.mMessage = DEFAULT_ERROR_MESSAGE;
			// Returning here skips token storage and the later stages for an unusable response.
			return;
		}

		try {
			String mToken = this.mResponse.optString("token");
			// Each value is stored only when Util.isValidString accepts it, so a rejected value
			// leaves the previously stored one in place.
			if (Util.isValidString(mToken)) {
				APBSharedPrefrenceUtil.putToken(mToken);
			}

			String mAgentId = this.mResponse.optString("agentId");
			if (Util.isValidString(mAgentId)) {
				APBSharedPrefrenceUtil.putString("agentId", mAgentId);
			}

			String mShopLat = this.mResponse.optString("shopLat");
			if (Util.isValidString(mShopLat)) {
				APBSharedPrefrenceUtil.putString("shopLat", mShopLat);
			}

			String mShopLong = this.mResponse.optString("shopLong");
			if (Util.isValidString(mShopLong)) {
				APBSharedPrefrenceUtil.putString("shopLong", mShopLong);
			}

			String mPincode = this.mResponse.optString("pinCode");
			if (Util.isValidString(mPincode)) {
				APBSharedPrefrenceUtil.putString("pinCode", mPincode);
			}

			String mShopPincode = this.mResponse.optString("shopPinCode");
			if (Util.isValidString(mShopPincode)) {
				APBSharedPrefrenceUtil.putString("shopPinCode", mShopPincode);
			}

			String mNPCIAgentId = this.mResponse.optString("npciAgentId");
			if (Util.isValidString(mNPCIAgentId)) {
				APBSharedPrefrenceUtil.putString("npciAgentId", mNPCIAgentId);
			}

		} catch (Exception e) {
		}

		try {
			/*
			 * Failure with error code 009: reset retailer data and stored tokens.
			 */
			if ((this.mCode == FAILURE_CODE) && (this.mErrCode.equals("009"))) {
				APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
				APBSharedPrefrenceUtil.clearRememberMeToken();
				APBInitials.flushToken();
			}
		} catch (Exception e3) {
		}

		try {
			/**
			 * Fall back to errorMessage when a non-successful response has no messageText.
			 */
			if ((this.mCode != SUCCESS_CODE) &&
					(this.mMessage != null && this.mMessage.length() == 0) && this.mResponse.has("errorMessage")) {
				this.mMessage = this.mResponse.optString("errorMessage");
			}
		} catch (Exception exp) {
		}

		try {
			/**
			 * Successful responses may still carry an errorMessage.
			 */
			if ((this.mCode == SUCCESS_CODE) && this.mResponse.has("errorMessage")) {
				this.mErrMsg = this.mResponse.optString("errorMessage");
			}
		} catch (Exception exp) {
		}
	}
}
