/*
 * Requests a sign-up OTP by POSTing the serialized DTO and publishing the result as a
 * SignUpOtpEvent. This class implements Callable directly rather than extending
 * BaseNetworkCallable, so call() checks connectivity itself. When the device is offline, it
 * reports a NotOnlineError through the listener and sends nothing. It uses APBRequest with two
 * boolean flags rather than APBRequest2, and it sets no custom headers.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.dto.SignUpOtpRequestDto;
import com.garnerex.retailer.feature.login.event.SignUpOtpEvent;
import com.garnerex.retailer.feature.login.response.SignUpOtpResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Execute server hits on Signup on server.
 *
 */

public class SignUpOtpTask implements Callable<Void> {

    private static final String LOG_TAG = "SignUpOtpTask";

    private static final String ACTION = "signupUser.action";
    private SignUpOtpRequestDto data;

    public SignUpOtpTask(SignUpOtpRequestDto data) {
        super();
        this.data = data;
    }

    /**
     * Both the success and the failure callbacks of the request are this one object, and call()
     * also uses it directly for the offline case.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new SignUpOtpEvent(new SignUpOtpResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new SignUpOtpEvent(new SignUpOtpResponse(response)));
        }
    };

    @Override
    public Void call() {
        // Returning early means no request is queued, and subscribers still receive a
        // SignUpOtpEvent carrying the offline error.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Serialization
        Gson gson = new Gson();
        String requestData = gson.toJson(data);
        // The endpoint is always built from getBaseUrl, with no production or non-production
        // switch.
        String aesurl = APBLibApp.getBaseUrl()+ACTION;


        Request<JSONObject> jsonObjectRequest = new APBRequest(Request.Method.POST, aesurl, requestData, mListener,
                mListener, true,false);

        // 2 min timeout, one retry
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest);
        // The reply arrives later on the listener, so the null return carries no outcome.
        return null;
    }
}
