/*
 * Sends an OTP generation request built from the given DTO. call() checks connectivity, serializes
 * the DTO with Gson, queues a POST and returns null without waiting. The reply comes back through
 * mListener. mListener turns the reply, or any error, into an MIPOTPResponse and posts it inside
 * an MIPOTPEvent on the shared bus.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.MIPOTPGenerateRequestDTO;
import com.zalmevex.apblib.merchant.event.MIPOTPEvent;
import com.zalmevex.apblib.merchant.response.MIPOTPResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class MIPGenerateOTPTask implements Callable<Void> {

    private static final String LOG_TAG = "MIPGenerateOTPTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "mipMerchantOTP.action";

    private static final String URL = BASE_URL + ACTION;

    private MIPOTPGenerateRequestDTO data;

    public MIPGenerateOTPTask(MIPOTPGenerateRequestDTO data) {
        // Kept by reference and serialized only when call() runs, so changes made to the DTO
        // before then are sent.
        this.data = data;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // Offline case: nothing is serialized or queued, and subscribers get an event built
            // from a NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String requestBody = new Gson().toJson(data);

        LogUtils.errorLog(LOG_TAG, "Body = " + requestBody);

        Request<JSONObject> request = new APBRequest(
                Request.Method.POST,
                URL,
                requestBody,
                mListener,
                mListener,
                true,
                false);

        // 120000 ms timeout with one retry, allowing two attempts before the error listener fires.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Passed as both the success and the error listener, so either outcome is posted as the same
     * event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new MIPOTPEvent(new MIPOTPResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new MIPOTPEvent(new MIPOTPResponse(response)));
        }
    };
}
