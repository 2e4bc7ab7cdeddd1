/*
 * Sends an OTP request as JSON to the DMT base URL plus a caller-given action and posts the reply
 * or error as a SendOtpEvent on the shared bus. call returns null right after queuing the Volley
 * request, or after posting a NotOnlineError event when offline, so results come only through the
 * bus.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.response.SendOtpResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SendOtpTask implements Callable<Void> {

    private static final String LOG_TAG = "SendOtpTask";

    /**
     * Read once at class initialization; this is the same DMT base as SendMoneyTask uses.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();

    /**
     * The constructor replaces this value with its argument.
     */
    String ACTION = "sendOTPRet";


    private SendOtpRequestDTO data;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SendOtpEvent(new SendOtpResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SendOtpEvent(new SendOtpResponse(response)));
        }
    };


    public SendOtpTask(SendOtpRequestDTO sendOtpRequestDTO, String ACTION) {
        this.data = sendOtpRequestDTO;
        this.ACTION = ACTION;
    }

    @Override
    public Void call() {
        // When offline, the listener's error path runs at once on the calling thread and no
        // request is queued.
        if (!NetworkUtils.isOnline()) {
            // Notify UI
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // No separator is added between the base and the action.
        String url = BASE_URL + ACTION;
        final String jsonData = new Gson().toJson(data);

        Request<JSONObject> aptRequest = new APBRequest(Request.Method.POST,
                url, jsonData, mListener, mListener,true, false);
        // Up to two attempts, timing out at 120000 ms and then 240000 ms, since Volley grows the
        // timeout by the current value times 1.0.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
