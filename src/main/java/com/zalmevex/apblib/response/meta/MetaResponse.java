/*
 * Turns a server reply or a failed request into one status: a status code, an error code and a
 * message text. The JSON constructor reads these from the reply's "meta" object. As a side effect
 * it saves a token and retailer details to shared preferences and passes the code and description
 * to the session-expiry handler. The exception constructor maps Volley and network error types to
 * fixed user messages, reading a server body when one is present. Only the status code,
 * description and error code travel through a Parcel.
 */
package com.zalmevex.apblib.response.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.SimBindingError;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garnerex.retailer.core.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaResponse implements Parcelable {
    /**
     * Rebuilds only the three fields writeToParcel writes; all other fields come back at their
     * defaults.
     */
    public static final Creator<MetaResponse> CREATOR = new Creator<MetaResponse>() {

        @Override
        public MetaResponse createFromParcel(Parcel source) {
            return new MetaResponse(source);
        }

        @Override
        public MetaResponse[] newArray(int size) {
            return new MetaResponse[size];
        }
    };
    public static final int FAILURE_CODE = 1;
    public static final int SUCCESS_CODE = 0;
    public static final int PENDING_CODE = 2;
    public static final String ERR_UNABLE_TO_PARSE = "Could not parse response";
    public static final String ERR_UNKNOWN_STATUS_CODE = "Unknown Status Code";
    public static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";
    private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";
    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later.";
    private static final String LOG_TAG = "META_RESPONSE";
    /**
     * Defaults apply to any constructor that does not overwrite them; mStatusCode starts as 1, the
     * same value as FAILURE_CODE.
     */
    protected JSONObject mResponse = new JSONObject();
    protected JSONObject metaResponse = new JSONObject();
    protected int mStatusCode = 1;
    protected String mErrorCode = "0";
    protected String mDescription = "";
    protected String mOrderID = "";
    protected String mPhEnabledFlag = "";
    protected Exception mSysErr = null;
    private boolean isNotOnlineError;

    /**
     * The exception is only turned into message text; mSysErr is not set here, and
     * isNotOnlineError may be set as a side effect of getErrorMessage.
     */
    public MetaResponse(Exception sysErr) {
        mStatusCode = -1;
        mErrorCode = "0";
        this.mDescription = getErrorMessage(sysErr);
    }

    /**
     * A string that Util.isEmpty rejects gives status -1 with an empty message. Any other string
     * gives SUCCESS_CODE with the default error code "0" and an empty description.
     */
    public MetaResponse(String success) {
        super();
        if (Util.isEmpty(success)) {
            mStatusCode = -1;
            mErrorCode = "0";
            this.mDescription = "";
        } else {
            mStatusCode = SUCCESS_CODE;
        }
    }

    public MetaResponse(JSONObject response) {
        try {
            this.mResponse = response;
            // Throws JSONException when "meta" is absent or not an object, which jumps to the
            // catch below before any preference is written.
            this.metaResponse = response.getJSONObject("meta");
            // Missing keys fall back: status to -1, error code to "000", and description, flag and
            // order id to the empty string.
            mStatusCode = metaResponse.optInt(Keys.statusCode, -1);
            mErrorCode = metaResponse.optString(Keys.errorCode, "000");
            mDescription = metaResponse.optString(Keys.description);
            mErrorCode = metaResponse.optString(Keys.errorCode, "000");
            mDescription = metaResponse.optString(Keys.description);
            mPhEnabledFlag = metaResponse.optString(Keys.phEnabledFlag);
            mOrderID = metaResponse.optString(Keys.orderID);

            // Preferences are written only for values Util.isValidString accepts, so an absent key
            // keeps the earlier stored value.
            String token = metaResponse.optString("token");
            if (Util.isValidString(token))
                APBSharedPrefrenceUtil.putToken(token);

            // Runs on every reply that has a "meta" object, success or not, using the code and
            // description just read.
            CommonUtils.INSTANCE.handleSessionExpire(mErrorCode, mDescription);
            // Save retailer details in shared preferences
            String agentId = metaResponse.optString("agentId");
            if (Util.isValidString(agentId))
                APBSharedPrefrenceUtil.putString("agentId", agentId);
            String shopLat = metaResponse.optString("shopLat");
            if (Util.isValidString(shopLat))
                APBSharedPrefrenceUtil.putString("shopLat", shopLat);
            String shopLong = metaResponse.optString("shopLong");
            if (Util.isValidString(shopLong))
                APBSharedPrefrenceUtil.putString("shopLong", shopLong);
            String pinCode = metaResponse.optString("pinCode");
            if (Util.isValidString(pinCode))
                APBSharedPrefrenceUtil.putString("pinCode", pinCode);
            // Unlike the keys above, npciAgentId is read from the top-level reply, not from
            // "meta".
            String npciAgentId = mResponse.optString("npciAgentId");
            if (Util.isValidString(npciAgentId))
                APBSharedPrefrenceUtil.putString("npciAgentId", npciAgentId);

        } catch (JSONException e) {
            // Any reply without a usable "meta" object ends as status -1, error code "0" and the
            // generic message, and the early return skips the steps below.
            mStatusCode = -1;
            mErrorCode = "0";
            this.mDescription = DEFAULT_ERROR_MESSAGE;
            return;
        }
        try {
            if (mStatusCode == SUCCESS_CODE) {
                if (metaResponse.has(Keys.description))
                    mDescription = metaResponse.optString(Keys.description);
            }

            if (mStatusCode != SUCCESS_CODE && mDescription != null && mDescription.length() == 0) {
                if (metaResponse.has(Keys.description))
                    mDescription = metaResponse.optString(Keys.description);
            }
        } catch (Exception e) {
            // Errors in this block are only logged; the fields read above are kept.
            LogUtils.debugLog(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Reads in the same order writeToParcel writes: int status, then description, then error code.
     */
    public MetaResponse(Parcel parcel) {
        mStatusCode = parcel.readInt();
        mDescription = parcel.readString();
        mErrorCode = parcel.readString();
    }

    /**
     * Picks the first matching key in a fixed order. A "meta" object wins, and only its
     * "description" is used. {"meta":{"status":1}} returns the default message because the other
     * branches are skipped. Otherwise "message", "description", "orderId" and "phEnabledFlag" are
     * tried in turn, so {"message":"x","description":"y"} gives "x". A body that is not JSON gives
     * ERR_UNABLE_TO_PARSE.
     */
    private String extractErrorMessage(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("meta")) {
                JSONObject metaObj = new JSONObject(jsonObject.getString("meta"));
                if (metaObj.has("description")) {
                    return metaObj.getString("description");
                }
            } else if (jsonObject.has("message")) {
                return jsonObject.getString("message");
            } else if (jsonObject.has("description")) {
                return jsonObject.getString("description");
            } else if (jsonObject.has("orderId")) {
                return jsonObject.getString("orderId");
            } else if (jsonObject.has("phEnabledFlag")) {
                return jsonObject.getString("phEnabledFlag");
            }
            return DEFAULT_ERROR_MESSAGE;
        } catch (JSONException e) {
            return ERR_UNABLE_TO_PARSE;
        }
    }

    /**
     * Assumes the error is a VolleyError. A body with headers is parsed for text, using the
     * platform's default charset to build the string. A body without headers falls through to the
     * default message. A null response also gives the default message.
     */
    private String handleServerError(Object error) {
        NetworkResponse response = ((VolleyError) error).networkResponse;
        if (response != null) {
            if (response.data != null && response.headers != null) {
                return extractErrorMessage(new String(response.data));
            }
        }

        // The body is null in this branch, so the listed status codes get the default message.
        if (response != null && response.data == null) {
            // For example, status 418 with no body gives ERR_UNKNOWN_STATUS_CODE, while 404 gives
            // the generic message.
            switch (response.statusCode) {
                case 400:
                case 401:
                case 403:
                case 404:
                case 422:
                case 500:
                case 503:
                case 504:
                    return DEFAULT_ERROR_MESSAGE;
                default:
                    return ERR_UNKNOWN_STATUS_CODE;
            }
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    private boolean isServerProblem(Object error) {
        // AuthFailureError is sent down the same body-reading path as a ServerError.
        return (error instanceof ServerError || error instanceof AuthFailureError);
    }

    public int getCode() {
        return mStatusCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * The branches are checked in order, with server and auth errors first. Any null or unlisted
     * exception gets the generic message.
     */
    public String getErrorMessage(Exception error) {
        if (isServerProblem(error)) {
            return handleServerError(error);
        } else if (error instanceof NetworkError || error instanceof NotOnlineError || error instanceof NoConnectionError) {
            // This flag is the only state the method changes; callers read it back through
            // isNotOnlineError.
            this.isNotOnlineError = true;
            return NETWORK_ERROR_MESSAGE;
        } else if (error instanceof ParseError) {
            return DEFAULT_ERROR_MESSAGE;
        } else if (error instanceof TimeoutError) {
            return TIMEOUT_ERROR_MESSAGE;
        } else if (error instanceof SimBindingError) {
            return ResponseError.SIM_BINDING_ERROR.getMessage();
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    public String getMessageText() {
        return mDescription;
    }

    public String getOrderId() {
        return mOrderID;
    }

    public String getPhEnabledFlag() {
        return mPhEnabledFlag;
    }

    public Exception getSysErr() {
        return mSysErr;
    }

    public boolean isNotOnlineError() {
        return isNotOnlineError;
    }

    public boolean isRequestTimeOut() {
        // && binds tighter than ||, so this is PENDING_CODE, or FAILURE_CODE with error code
        // "999001". Status 1 with code "999001" is true; status 1 with any other code is false.
        return mStatusCode == PENDING_CODE || mStatusCode == FAILURE_CODE && mErrorCode.equals("999001");
    }

    public boolean isSuccessful() {
        return (mStatusCode == SUCCESS_CODE);
    }

    @Override
    public String toString() {
        // When mSysErr is set, the class name and message are shown; otherwise code, error code
        // and description are printed, for example {code:0, errCode:0, message:}.
        String strTmp = null;
        if (mSysErr != null) {
            strTmp = mSysErr.getClass().getName() + "\n" + mSysErr.getMessage();
        } else {
            strTmp = String.format("{code:%d,\nerrCode:%s,\nmessage:%s}",
                    mStatusCode, mErrorCode, mDescription);
        }
        return strTmp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatusCode);
        dest.writeString(mDescription);
        dest.writeString(mErrorCode);
    }

    /**
     * JSON key names inside "meta": the status code is read from "status" and the error code from
     * "code".
     */
    private interface Keys {
        String meta = "meta";
        String statusCode = "status";
        String errorCode = "code";
        String description = "description";
        String orderID = "orderId";
        String phEnabledFlag = "phEnabledFlag";
        String message = "message";
    }
}
