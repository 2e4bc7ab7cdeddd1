/*
 * Submits a transaction DTO as a JSON POST to doTransact.action and publishes the result as a
 * TransactionEvent on the event bus. callWithNetwork serializes the DTO, builds the request and
 * queues it. The shared listener wraps either the JSON reply or the Volley error in a
 * TransactionResponse. handleException passes any VolleyError the base class gives it to that same
 * error callback, so subscribers see one event type for every outcome.
 */
package com.garnerex.retailer.feature.cashdeposit;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.event.TransactionEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.ResponseRestError;
import com.zalmevex.apblib.response.TransactionResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TransactionTask extends BaseNetworkCallable<Void>{

    private static final String LOG_TAG = "TransactionTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "doTransact.action";
    private static final String URL = BASE_URL + ACTION;

    private TransactionDTO data;

    /**
     * Both callbacks post a TransactionEvent, distinguished only by whether the
     * TransactionResponse was built from a JSONObject or from a VolleyError.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.debugLog(LOG_TAG, "Error : " + error.getMessage());
            Exception e = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
            BusProvider.getInstance().post(new TransactionEvent(new TransactionResponse(error)));
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            // On success the response is logged at debug level, prefixed with the action name.
            LogUtils.debugLog(LOG_TAG, ACTION + ": " + "Response is: " + jsonObject.toString());
            BusProvider.getInstance().post(new TransactionEvent(new TransactionResponse(jsonObject)));
        }
    };

    /**
     * Only the reference is stored; the DTO is serialized when callWithNetwork runs, so changes
     * made to it before then are sent.
     */
    public TransactionTask(TransactionDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError volleyError) {
        mListener.onErrorResponse(volleyError);
    }

    /**
     * Uses APBRequest2 with the retailer context, unlike the OTP task. The timeout is 120000 ms,
     * that is 2 minutes, for a single attempt with no retries and Volley's default backoff. Returns once
     * the request is queued.
     */
    @Override
    public Void callWithNetwork() {
        String requestString = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, requestString, mListener, mListener, APBLibApp.getRetailerContext());
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
