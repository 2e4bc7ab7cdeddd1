/*
 * Logs a retailer in by POSTing a login DTO and publishing the outcome on the event bus as a
 * LoginUserOtpEvent. The constructor picks the endpoint: the base URL depends on the production
 * flag, and the path depends on isAWSLogin. callWithNetwork serializes the DTO, adds device
 * headers and queues the request. The listener decodes the reply into a LoginUserResponse, or
 * turns any failure into an error response. Because URL, BASE_URL and ACTION are static, every
 * instance shares them, and each new task overwrites them for all instances.
 */
package com.garnerex.retailer.feature.login.task;

import android.annotation.SuppressLint;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.LoginUserRequestDto;
import com.garnerex.retailer.feature.login.event.LoginUserOtpEvent;
import com.garnerex.retailer.feature.login.response.LoginUserResponse;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Execute server hits on Request Otp.
 *
 */

public class LoginUserTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "LoginUserTask";

    /**
     * Static and rewritten by each setBaseUrl call, so its value is whatever the most recently
     * constructed task chose.
     */
    private static String ACTION = "";
    private static String BASE_URL = "";
    private boolean isAWSLogin;

    private final LoginUserRequestDto data;
    private final String mImeiNumber;
    private final String mIpAddress;
    private static String URL = "";

    public LoginUserTask(LoginUserRequestDto data, String imeiNumber, String ipAddress, boolean isAWSLogin) {
        super();
        this.isAWSLogin = isAWSLogin;
        // Must follow the isAWSLogin assignment, because setBaseUrl reads that flag to choose
        // ACTION.
        URL = setBaseUrl() + ACTION;
        this.data = data;
        mImeiNumber = imeiNumber;
        mIpAddress = ipAddress;
    }

    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Routes errors handed over by BaseNetworkCallable into the same listener, so callers
        // always get a LoginUserOtpEvent.
        mListener.onErrorResponse(e);
    }

    /**
     * Despite the setter name, this returns the chosen base URL, and as side effects it writes the
     * static BASE_URL and ACTION.
     */
    public String setBaseUrl(){
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseUrl();
        } else {
            BASE_URL = APBLibApp.getExpBaseUrl();

        }
        if (isAWSLogin) {
            ACTION =  "ecaf/login";
        } else {
            ACTION = "loginRetailerUser.action";

        }
        return BASE_URL;
    }


    @SuppressLint("NewApi")
    private final BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new LoginUserOtpEvent(new LoginUserResponse(error)));

        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            try {
                // getString throws JSONException when "data" is absent, which the catch below
                // turns into an error event.
                if (response.getString("data")!=null) {
                    // "data" is Base64 of a JSON object holding "response" and "digest"
                   byte[] encodedBytes = Base64.decode(response.getString("data"), Base64.DEFAULT);

                    String decodedString = new String(encodedBytes, StandardCharsets.UTF_8);

                    JSONObject data1 = null;
                    // Throws JSONException if the decoded bytes are not JSON, or if "response" or
                    // "digest" is missing below.
                    data1 = new JSONObject(decodedString);
                    String res = data1.getString("response");
                    String digest = data1.getString("digest");

                    // The inner "response" text is parsed again here, so it must itself be a JSON
                    // object string.
                    LoginUserResponse responseModel = new LoginUserResponse(new JSONObject(res), digest);
                    Gson gson = new Gson();
                    BusProvider.getInstance().post(new LoginUserOtpEvent(responseModel));
                    LogUtils.errorLog("tag", " model response  " + decodedString);
                }
            }catch (JSONException e){
                LogUtils.debugLog(LOG_TAG, e.toString());
                onErrorResponse(new VolleyError(e));
            }catch (Exception e){
                LogUtils.debugLog(LOG_TAG, e.toString());
            }

        }
    };


    @Override
    public Void callWithNetwork() {


        // Serialization
        Gson gson = new Gson();
        String requestData = gson.toJson(data);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("UUID", mImeiNumber);
        // Joins manufacturer and device with "/", giving a value of the form manufacturer/device.
        headers.put("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        headers.put("IPADDRESS", mIpAddress);
        headers.put("versionCode", String.valueOf(DeviceUtils.getAPBVersionCode()));
        Request<JSONObject> jsonObjectRequest = new APBRequest2(Request.Method.POST, URL, requestData, mListener, mListener, headers,
                APBLibApp.getRetailerContext());

        // 2 min timeout, one retry
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest);
        // The request runs asynchronously on the queue, so the only result reaches callers through
        // the bus event.
        return null;
    }
}
