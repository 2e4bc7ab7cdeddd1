package com.zalmevex.agilelabs.obtevio.networkController.framework.retailerresponse;

import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed server reply: code, error code and message, with defaults applied when fields are missing
 * or parsing fails.
 */
public class RetailerResponse {
    protected int mCode;

    protected String mErrCode;

    /** The server response message. */
    protected String mMessage;


    protected JSONObject mResponse;
    /** Parsing/system error*/
    protected Exception mSysErr;

    /**
     * Instantiates a new Response from the given content.
     * Populate properties of the {@link RetailerResponse}
     * @param pContent the response from server as string
     */
    public RetailerResponse(String pContent) {
        mCode = 1;
        mErrCode = "0";
        mMessage = "";
        mResponse = new JSONObject();
        mSysErr = null;
        // A non-empty string sets code 0, otherwise -1; the content itself is never parsed.
        if(CommonUtilities.isValidString(pContent)){
            mCode = 0;
        }else{
            mCode = -1;
            mErrCode = "0";
            mMessage = "";
        }
    }

    /**
     * Instantiates a new Response from the server's json response.
     * Populate properties of the {@link RetailerResponse}.
     *
     * @param pResponse the json response from server
     */
    public RetailerResponse(JSONObject pResponse) {
        mCode = 1;
        mErrCode = "0";
        mMessage = "";

        mResponse = new JSONObject();
        mSysErr = null;
        try {
            // A null pResponse is not a JSONException, so it throws NullPointerException here
            // rather than falling into the catch.
            mResponse = pResponse;

            // Read the response code.
            mCode = mResponse.getInt("code");

            //setting error code, "0" if absent
            mErrCode = mResponse.optString("errorCode","0");

            // Read the message text.
           mMessage = mResponse.optString("messageText");
        }catch (JSONException e){
            // Parse failure marks the response with code -1 and a generic user-facing message.
            mCode = -1;
            mErrCode = "0";
            mMessage = "Something went wrong. Please try again later.";
        }
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public int getCode() {
        return mCode;
    }

    /**
     * Gets the error code.
     *
     * @return error code.
     */
    public String getErrorCode() {
        return mErrCode;
    }


    @Override
    public String toString() {
        // mSysErr is never set in the shown constructors, so the formatted branch is the one
        // taken.
        if (mSysErr != null) {
            return mSysErr.getClass().getName() + "\n"
                    + mSysErr.getMessage();
        } else {

            return String.format("{code:%d,\n"
                            + "errCode:%s,\n"
                            + "message:%s}"
                    , mCode,
                    mErrCode,
                    mMessage);
        }
    }


}
