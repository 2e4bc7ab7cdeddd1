/*
 * Requests a forgot-password OTP. As a plain Callable it does its own connectivity check. Offline,
 * it reports a NotOnlineError through the listener. Online, it POSTs the Gson-serialized DTO to
 * the forgotPassword action using APBRequest. Every outcome ends as a ForgetPasswordEvent carrying
 * a ForgetPasswordOtpResponse on the bus, and call itself always returns null.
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
import com.garnerex.retailer.feature.login.dto.ForgetPasswordOtpRequestDto;
import com.garnerex.retailer.feature.login.event.ForgetPasswordEvent;
import com.garnerex.retailer.feature.login.response.ForgetPasswordOtpResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ForgetPasswordOtpTask implements Callable<Void> {
    private static final String LOG_TAG = "ForgetPasswordOtpTask";
    private ForgetPasswordOtpRequestDto data;
    private static final String ACTION ="forgotPassword.action";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG,  "Response = " + response.toString());
            BusProvider.getInstance().post(new ForgetPasswordEvent(new ForgetPasswordOtpResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG,  "Error = " + error.toString());
            BusProvider.getInstance().post(new ForgetPasswordEvent(new ForgetPasswordOtpResponse(error)));
        }
    };

    public ForgetPasswordOtpTask(ForgetPasswordOtpRequestDto dto) {
        this.data = dto;
    }
    @Override
    public Void call() {
        // Offline, nothing is queued; the NotOnlineError goes through the listener so subscribers
        // receive the same ForgetPasswordEvent they would get for a network failure.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            // The body is only serialized once the device is known to be online.
            String bodyData = new Gson().toJson(data);
            String url =APBLibApp.getBaseUrl()+ACTION;
            Request request = new APBRequest(Request.Method.POST, url, bodyData, mListener, mListener, true, false);
            // One retry allowed: 120000 ms for the first attempt, 240000 ms for the retry because
            // of the 1f backoff.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
