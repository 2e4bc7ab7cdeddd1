/*
 * Verifies an OTP for an existing authorization transaction by POSTing the serialized DTO to a
 * path keyed by the transaction id, and posts the result on the event bus. The transaction id is
 * passed separately to the constructor rather than read from the DTO, and it fills the path before
 * any request is built. callWithNetwork queues the request, and the listener wraps a JSON reply or
 * a VolleyError in a VerifyOtpRestEvent.
 */
package com.zalmevex.apblib.onboarding.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.VerifyOtpRestRequestDto;
import com.zalmevex.apblib.event.VerifyOtpRestEvent;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.response.VerifyOtpRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOtpRestTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "VerifyOtpRestTask";
    private static final String ACTION = "api/v1/sba/authRequest/{txnId}/authToken/otp";
    /**
     * Set once when the class is initialized; every instance shares it.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private String URL = BASE_URL + ACTION;
    private VerifyOtpRestRequestDto data;

    public VerifyOtpRestTask(VerifyOtpRestRequestDto data, String txnId) {
        this.data = data;
        // The txnId argument, not any DTO field, decides the path; a null txnId throws
        // NullPointerException here.
        URL = URL.replace("{txnId}",txnId);
    }


    /**
     * Acts as both success and error listener, so subscribers see a VerifyOtpRestEvent either way.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new VerifyOtpRestEvent(new VerifyOtpRestResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new VerifyOtpRestEvent(new VerifyOtpRestResponse(response)));
        }
    };


    @Override
    protected void handleException(@NonNull VolleyError e) {
        // Failures from the base class follow the same error path as Volley errors.
        mListener.onErrorResponse(e);
    }

    @Override
    public Void callWithNetwork() {
        Request<JSONObject> req;
        // Serialized at send time, so the DTO's latest state is posted.
        String dataStr = new Gson().toJson(data);

        req = new OnBoardingRequestWrapper(Request.Method.POST, URL, dataStr, mListener, mListener, APBLibApp.context);

        int socketTimeout = 30000;//30 seconds - change to what you want
        // One retry with multiplier 1.0: 30000 ms then 60000 ms, roughly 90 seconds before the
        // error event.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        req.setRetryPolicy(policy);
        APBLibApp.getInstance().addToRequestQueue(req);
        // The verification result reaches callers only through the bus.
        return null;
    }


}
