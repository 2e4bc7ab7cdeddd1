/*
 * Sends a reset-MPIN request for the retailer and reports the outcome on the shared event bus
 * instead of returning it. call() first checks connectivity, then serializes the DTO with Gson and
 * queues a POST on the app-wide Volley queue. It returns null at once, so the result arrives later
 * through mListener. The listener wraps either a JSON reply or a VolleyError in a
 * ForgetmPinResponse and posts it inside one of two event types, chosen by the isFromProfile flag
 * set at construction.
 */
package com.garnerex.retailer.feature.myprofile.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.event.ForgetmPinProfileEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ForgetmPinTask implements Callable<Void> {
    private static final String LOG_TAG = "ForgetmPinTask";
    private static final String ACTION = "resetMpinRet.action";
    /**
     * Evaluated once when the class is initialized, so URL keeps whatever base getBaseUrl()
     * returned at that moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String URL = BASE_URL + ACTION;
    private ForgetmPinDTO data;
    private boolean isFromProfile;

    /**
     * isFromProfile stays false here, so every outcome from this instance is posted as a
     * ForgetmPinEvent.
     */
    public ForgetmPinTask(ForgetmPinDTO data) {
        this.data = data;
    }

    public ForgetmPinTask(ForgetmPinDTO data, boolean isFromProfile){
        this.data = data;
        this.isFromProfile = isFromProfile;
    }

    @Override
    public Void call() {

        // The offline case reuses the listener's error path, so subscribers get the same event
        // type as for a network failure, and no request is queued.
        if (!NetworkUtils.isOnline())
        {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, jsonString, mListener, mListener,true,false);

        int socketTimeout = 50000;
        // Volley's defaults allow one retry with a backoff multiplier of 1, so the 50 s timeout
        // grows to 100 s on the retry.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

    /**
     * isFromProfile is read when the callback fires, not when the request is built.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            if (isFromProfile){
                BusProvider.getInstance().post(new ForgetmPinProfileEvent(new ForgetmPinResponse(error)));
            } else {
                BusProvider.getInstance().post(new ForgetmPinEvent(new ForgetmPinResponse(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "resetMpinRet.action" + ": " + "Response is: " + response.toString());
            if (isFromProfile){
                BusProvider.getInstance().post(new ForgetmPinProfileEvent(new ForgetmPinResponse(response)));
            } else {
                BusProvider.getInstance().post(new ForgetmPinEvent(new ForgetmPinResponse(response)));
            }
        }
    };
}
