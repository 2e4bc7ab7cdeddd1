/*
 * Keeps the library's session state in shared preferences: a login identity, the API token and
 * values cached alongside it. init starts a session by storing the mobile number and user type,
 * then clearing the token key and the cached session keys. setAPBTokenResponse parses a token
 * reply and, on success, hands its fields to setAPBToken. hasToken and hasRememberMeToken read
 * back what was stored, and flushToken removes only the "token" key.
 */
package com.zalmevex.apblib.constants;

import android.app.Application;

import com.zalmevex.apblib.event.TokenEvent;
import com.zalmevex.apblib.response.TokenResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class APBInitials {

    private static Application mInstance;


    /**
     * Removes the balance, encryption, channel and location values that setAPBToken writes,
     * together with "token" and two other keys, so cached values from a previous login don't carry
     * over into the new one.
     */
    public static void init(String mobileNo, String retailerType, String email_id) {

        LogUtils.errorLog("", "Identifier = " + mobileNo + " : Retailer : " + retailerType);
        APBSharedPrefrenceUtil.putString("mobileNo", mobileNo);
        APBSharedPrefrenceUtil.putString( "isUser", 	retailerType);

        APBInitials.flushToken();
        APBSharedPrefrenceUtil.removeKey("fetchMerchantProfile");
        APBSharedPrefrenceUtil.removeKey( "Retailer Balance");
        APBSharedPrefrenceUtil.removeKey("enableEncryption");
        APBSharedPrefrenceUtil.removeKey("endChannel");
        APBSharedPrefrenceUtil.removeKey("mitra_app");
        APBSharedPrefrenceUtil.removeKey("Location Available");
        LogUtils.errorLog("", "token flushed");

    }

    public static void setAPBToken(String token, String avl_balance_amount, String mobileNo,
            boolean enableEncryption, String retailerType, String locationStatus) {

        APBSharedPrefrenceUtil.putToken(token);
        APBSharedPrefrenceUtil.putString("Retailer Balance",avl_balance_amount);
        APBSharedPrefrenceUtil.putString("mobileNo",mobileNo);
        APBSharedPrefrenceUtil.putBoolean("enableEncryption",enableEncryption);
        APBSharedPrefrenceUtil.putString("endChannel",retailerType);

        LogUtils.debugLog("RETAILER_TYPE", "in setAPBToken:" + APBSharedPrefrenceUtil.getString("endChannel", ""));

        // Only "1", compared ignoring case, marks location as available; any other string stores
        // false. A null locationStatus throws NullPointerException, so callers must pass a
        // non-null value.
        if(locationStatus.equalsIgnoreCase("1"))
        {
            APBSharedPrefrenceUtil.putBoolean("Location Available", true);
        }else
        {
            APBSharedPrefrenceUtil.putBoolean("Location Available", false);
        }
    }
    /**
     * A JSONException while parsing is logged and nothing is stored. A reply that parses but is
     * not successful stores only the mobile number and leaves any earlier token in place.
     */
    public static void setAPBTokenResponse(String response, String mobileno)
    {
        TokenEvent token = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            token = new TokenEvent(new TokenResponse(jsonObject));
            //check token is available, if so then set it in sharedeprefernce
            if (token.getResponse().isSuccessful()) {
                TokenResponse tokenResponse = token.getResponse();
                // store token
                LogUtils.debugLog("RETAILER_TYPE", "in setAPBTokenResponse:" + tokenResponse.getResponseDTO().getEndChannel());
                APBInitials.setAPBToken(tokenResponse.getResponseDTO().getToken(),tokenResponse.getResponseDTO().getCurrentBal(),
                        mobileno,tokenResponse.getResponseDTO().isEnableEncryption(),
                        tokenResponse.getResponseDTO().getEndChannel(), tokenResponse.getResponseDTO().getLatlongAvailable());
            } else {
                //save mobile no
                APBSharedPrefrenceUtil.putString("mobileNo",mobileno);
            }
        } catch (JSONException e) {
            LogUtils.errorLog("APBInitials", e.getMessage());
        }
    }


    // **  READ FROM SHARED PREFERENCES **/
    public static boolean hasToken() {
        String token = APBSharedPrefrenceUtil.getToken();
        // A stored value of "Error", in any case, counts as no token, and so do null and the empty
        // string.
        return !(token == null || token.length() == 0 || token.equalsIgnoreCase("Error"));
    }

    public static boolean hasRememberMeToken() {
        // Reads the value through getMitraString with an empty default, then applies the same
        // three rules as hasToken.
        String token = APBSharedPrefrenceUtil.getMitraString("rememberMeToken","");
        return !(token == null || token.length() == 0 || token.equalsIgnoreCase("Error"));
    }

    /** WRITE TO SHARED PREFERENCES **/
    public static void flushToken()
    {
       APBSharedPrefrenceUtil.removeKey("token");

    }

    public static void setAPBUser(String user)
    {
        APBSharedPrefrenceUtil.putString("isUser",user);
    }
}
