/*
 * Turns a server reply, a failure message, an exception or a generic DTO into one status triple:
 * numeric status, string error code and description. Only the JSON constructor reads the nested
 * "meta" object; it also saves a token and shop details to shared preferences and hands the error
 * code to the session-expiry handler. Only the triple survives parcelling.
 */
package com.zalmevex.apblib.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.SimBindingError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.garnerex.retailer.core.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaResponse implements Parcelable {

	private interface Keys {
		String meta = "meta";
		String statusCode = "status";
		String description = "description";
		String errorCode = "code";
	}

	private static final String LOG_TAG = "META_RESPONSE";

	/**
	 * Default 1 with error code "0" is neither success nor a request timeout, as in the empty
	 * constructors.
	 */
	protected int mStatusCode = 1;
	protected String mErrorCode = "0";
	protected String mDescription = "";
	protected JSONObject mResponse = new JSONObject();
    protected JSONObject metaResponse = new JSONObject();
	protected Exception mSysErr = null;


		private static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";
		private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";
		private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later.";

		/**
		 * Order matters: Volley's NoConnectionError extends NetworkError, so the first branch
		 * catches it; both give the network text.
		 */
		private String getErrorMessage(Exception error) {
			if (error instanceof NetworkError) {
				return NETWORK_ERROR_MESSAGE;
			} else if (error instanceof ServerError) {
				return DEFAULT_ERROR_MESSAGE;
			} else if (error instanceof AuthFailureError) {
				return DEFAULT_ERROR_MESSAGE;
			} else if (error instanceof ParseError) {
				return DEFAULT_ERROR_MESSAGE;
			} else if (error instanceof NoConnectionError || error instanceof NotOnlineError) {
				return NETWORK_ERROR_MESSAGE;
			} else if (error instanceof TimeoutError) {
				return TIMEOUT_ERROR_MESSAGE;
			} else if (error instanceof SimBindingError) {
				return ResponseError.SIM_BINDING_ERROR.getMessage();
			} else {
				return DEFAULT_ERROR_MESSAGE;
			}
		}

	public MetaResponse(GenericResponseDTO dto) {
		// The default 1 stays unless the code passes Util.isValidString; a non-numeric code makes
		// parseInt throw.
		if(Util.isValidString(dto.getCode())){
			mStatusCode = Integer.parseInt(dto.getCode());
		}
		mErrorCode = dto.getErrorCode();
		mDescription = dto.getMessageText();
	}

	public MetaResponse(CommonResponseDTO dto) {
	}

	public MetaResponse(String errMsg){
		// An empty message gives status 0; any non-empty message marks failure with status -1 and
		// is stored as the description.
		if(Util.isEmpty(errMsg)) {
			mStatusCode = 0;
		}else{
			mStatusCode = -1;
			mErrorCode = "0";
			mDescription = errMsg;
		}
	}

	public MetaResponse(Exception error) {

		// E.g. a TimeoutError gives status -1 and the timeout text, which isNetworkTimeout
		// matches.
		this.mStatusCode = -1;
		this.mErrorCode = "0";
		this.mDescription = getErrorMessage(error);
	}

	public MetaResponse(final JSONObject response) {
		// A null response throws a NullPointerException that the JSONException catch does not
		// handle; a missing "meta" makes getJSONObject throw.
		try {
			mResponse = response;
			metaResponse = mResponse.getJSONObject(Keys.meta);
			// Absent keys fall back to status -1, error code "000" and an empty description, i.e.
			// failure.
			mStatusCode = metaResponse.optInt(Keys.statusCode, -1);
			mErrorCode = metaResponse.optString(Keys.errorCode, "000");
			mDescription = metaResponse.optString(Keys.description);
			String token = metaResponse.optString("token");
			// The token is stored before the session check runs; a reply without one leaves
			// storage untouched.
			if(Util.isValidString(token)) APBSharedPrefrenceUtil.putToken(token);
			CommonUtils.INSTANCE.handleSessionExpire(mErrorCode, mDescription);
			String shopId = metaResponse.optString("agentId");
			// Shop fields are saved only when present, so omitted ones keep earlier values.
			if(Util.isValidString(shopId)) APBSharedPrefrenceUtil.putString("agentId", shopId);
			String shopLat = metaResponse.optString("shopLat");
			if(Util.isValidString(shopLat)) APBSharedPrefrenceUtil.putString("shopLat",shopLat);
			String shopLong = metaResponse.optString("shopLong");
			if(Util.isValidString(shopLong)) APBSharedPrefrenceUtil.putString("shopLong",shopLong);
			String pinCode = metaResponse.optString("pinCode");
			if(Util.isValidString(pinCode)) APBSharedPrefrenceUtil.putString("pinCode",pinCode);
			// Read from the reply's top level, not from meta.
			String npciAgentId = mResponse.optString("npciAgentId");
			if(Util.isValidString(npciAgentId)) APBSharedPrefrenceUtil.putString("npciAgentId",npciAgentId);
		} catch (JSONException e) {
			// If "meta" could not be read, metaResponse is still the empty default, so the checks
			// below find nothing and the default message stays.
			mStatusCode = -1;
			mErrorCode = "0";
			mDescription = DEFAULT_ERROR_MESSAGE;
		}
		try {
			if (mStatusCode == 0 && metaResponse.has(Keys.description)) {
				mDescription = metaResponse.optString(Keys.description);
			}

			if (mStatusCode != 0) {
				if (mDescription != null && mDescription.length() == 0) {
					if (metaResponse.has(Keys.description)) {
						mDescription = metaResponse.optString(Keys.description);
					}
				}
			}
		} catch (Exception e) {
		}

	}

	public int getCode() {
		return mStatusCode;
	}

	public String getErrorCode() {
		return mErrorCode;
	}

	public String getMessageText() {
		return mDescription;
	}

	public Exception getSysErr() {
		return mSysErr;
	}

	/**
	 * Matches the status -1 and timeout text that the Exception constructor yields for a
	 * TimeoutError, ignoring case.
	 */
	public boolean isNetworkTimeout() {
		return TIMEOUT_ERROR_MESSAGE.equalsIgnoreCase(mDescription)
				&& mStatusCode == -1;
	}
	public boolean isRequestTimeOut() {
		// E.g. status 2 is true; status 1 needs code "999001", so the defaults give false.
		return (mStatusCode == 2 || (mStatusCode == 1 && mErrorCode.equals("999001")));
	}

	public boolean isSuccessful() {
		return mStatusCode == 0;
	}

	@Override
	public String toString() {
		if (mSysErr != null) {
			return mSysErr.getClass().getName() + "\n" + mSysErr.getMessage();
		} else {
			return String.format("{code:%d,\nerrCode:%s,\nmessage:%s}",
					mStatusCode, mErrorCode, mDescription);
		}
	}

    public MetaResponse() {}

    /**
     * Field order must mirror writeToParcel: status, description, error code; otherwise the
     * strings swap.
     */
    public MetaResponse(Parcel in) {
        mStatusCode = in.readInt();
        mDescription = in.readString();
        mErrorCode = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// JSON objects and mSysErr are not written, so a copy has empty JSON and no exception.
		dest.writeInt(mStatusCode);
		dest.writeString(mDescription);
		dest.writeString(mErrorCode);
	}

    /**
     * Always builds a plain MetaResponse, so a subclass unparcels as its base type unless it has
     * its own CREATOR.
     */
    public static final Creator<MetaResponse> CREATOR = new Creator<MetaResponse>() {
        @Override
        public MetaResponse createFromParcel(Parcel in) {
            return new MetaResponse(in);
        }

        @Override
        public MetaResponse[] newArray(int size) {
            return new MetaResponse[size];
        }
    };
}
