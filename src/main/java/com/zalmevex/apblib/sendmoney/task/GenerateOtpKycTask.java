/*
 * Sends the KYC OTP request data as a JSON POST to the base URL from
 * getBaseUrlDMTAadharVerification. The reply or failure becomes a GenerateOtpKycEvent on the event
 * bus. The network work runs in callWithNetwork, which the base callable invokes. Errors given to
 * handleException go through the same listener, so subscribers see one event type for every
 * outcome.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.GenerateOtpKycRequestDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateOtpKycEvent;
import com.zalmevex.apblib.sendmoney.response.GenerateOtpKycResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class responsible for calling the api to generate an OTP for KYC verification
 *
 */
public class GenerateOtpKycTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "GenerateTask";
    private static final String ACTION = "generateOtp";
    private static final String BASE_URL = APBLibApp.getBaseUrlDMTAadharVerification();
    /**
     * This is built once at class initialization, from the base URL returned at that moment.
     */
    private final static String URL = BASE_URL + ACTION;
    private GenerateOtpKycRequestDTO data;

    /**
     * Public constructor of this class
     *
     * @param data Hold the data for this request
     */
    public GenerateOtpKycTask(GenerateOtpKycRequestDTO data) {
        this.data = data;
    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new GenerateOtpKycEvent(new GenerateOtpKycResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GenerateOtpKycEvent(new GenerateOtpKycResponse(response)));
        }
    };


    /**
     * Forwards the error to the listener, so it is logged and posted like a server-side failure.
     */
    @Override
    protected void handleException(@NonNull VolleyError error) {
        mListener.onErrorResponse(error);
    }

    /**
     * Called on request submission
     */
    @Override
    public Void callWithNetwork() {
        String body = new Gson().toJson(data);

        // The listener fills both the success and the error slot, so a reply and a Volley failure
        // both end in a posted event.
        Request<JSONObject> jsonRequest = new APBRequest2(Request.Method.POST, URL, body, mListener,
                mListener, APBLibApp.context);
        // The request has a 120 s timeout and one retry. With multiplier 1, the retry's timeout
        // becomes 240 s.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(jsonRequest);

        return null;
    }
}
