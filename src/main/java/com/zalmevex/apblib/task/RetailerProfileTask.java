/*
 * Fetches the retailer profile by POSTing the JSON-serialized request DTO, and publishes a
 * RetailerProfileEvent on the shared event bus for success and failure alike. Because it
 * implements Callable directly, call checks connectivity itself. When offline, it reports a
 * NotOnlineError through the error callback without building a request, and when online it
 * enqueues an APBRequest on the app-wide Volley queue. call always returns null, and results
 * arrive only through mListener.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.RetailerProfileEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.RetailerProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.dto.RetailerProfileRequestDTO;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetailerProfileTask implements Callable<Void> {
    private static final String LOG_TAG = "RetailerProfileTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "retailerProfile.action";
    private static final String URL = BASE_URL + ACTION;

    private RetailerProfileRequestDTO data;
    /**
     * Serves as both the response and the error listener of the request, so every outcome becomes
     * one RetailerProfileEvent wrapping either the JSON reply or the VolleyError.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new RetailerProfileEvent(new RetailerProfileResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new RetailerProfileEvent(new RetailerProfileResponse(response)));
        }
    };

    public RetailerProfileTask(RetailerProfileRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // The offline error is delivered directly on the thread running call, before any
            // request exists, so subscribers see the same event type as for a network failure.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String body = new Gson().toJson(data);
            LogUtils.errorLog(LOG_TAG, "Body = " + body);
            LogUtils.errorLog(LOG_TAG, "URL = " + URL);
            Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
            // Each attempt may wait 50000 ms before Volley retries with its default count and
            // backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
