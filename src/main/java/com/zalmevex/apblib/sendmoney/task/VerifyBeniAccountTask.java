/*
 * Sends a beneficiary-account verification request as a JSON POST to the DMT base URL plus a
 * caller-chosen endpoint, and reports the outcome as a VerifyBeniAccountEvent on the event bus.
 * callWithNetwork serializes the DTO with Gson and queues the request with mListener as both
 * success and error callback. handleException routes exceptions into the same listener, so every
 * outcome produces exactly one event built from either the JSON reply or the VolleyError.
 */
package com.zalmevex.apblib.sendmoney.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyBeniAccountTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "VerifyBeniAccountTask";
    /**
     * Evaluated at class initialization, so every instance shares the same base regardless of
     * later configuration changes.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    String ACTION = "verifyBeneRet";

    private VerifyBeniAccountRequestDTO data;

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new VerifyBeniAccountEvent(new VerifyBeniAccountResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new VerifyBeniAccountEvent(new VerifyBeniAccountResponse(response)));
        }
    };

    public VerifyBeniAccountTask(VerifyBeniAccountRequestDTO data, String endPoint) {
        this.data = data;
        // The only constructor always overwrites ACTION, so the path used at request time is
        // whatever endPoint holds; null gives a URL ending in "null".
        ACTION = endPoint;
    }

    @Override
    protected void handleException(@NonNull VolleyError error) {
        // Makes exceptions look to subscribers like any other failed verification.
        mListener.onErrorResponse(error);
    }

    @Override
    public Void callWithNetwork() {
        String url = BASE_URL + ACTION;
        String body = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, url, body, mListener, mListener, APBLibApp.context);
        // Unlike SplitTxnTask, this permits one retry: 120 s, then 240 s after the multiplier of 1
        // doubles the timeout, so the POST can reach the server twice.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1));
        APBLibApp.getInstance().addToRequestQueue(request);
        // Null return; the result arrives asynchronously on the bus.
        return null;
    }
}
