/*
 * Fetches a retailer statement of account by POSTing a RetailerSOARequestDTO as JSON to
 * retSOA.action. call returns null in every case; results travel on the event bus as a
 * RetailerSOAEvent that wraps a RetailerSOAResponse. The offline check, Volley's reply and
 * Volley's error all go through the same listener, so subscribers handle one event type for every
 * outcome. Each request is queued on the shared APBLibApp request queue with a long timeout and
 * one retry.
 */
package com.garnerex.retailer.feature.myinfo.task;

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
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOARequestDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAEvent;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOAResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetailerSOATask implements Callable<Void> {
    private final static String BASE_URL = APBLibApp.getBaseUrl();
    private final static String ACTION = "retSOA.action";
    /**
     * Built once when the class loads, from the base URL and the action name.
     */
    private final static String URL = BASE_URL + ACTION;
    private final static String LOG_TAG = RetailerSOATask.class.getSimpleName();

    private RetailerSOARequestDTO data;
    /**
     * Used for both callbacks of the APBRequest and called by hand when offline.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new RetailerSOAEvent(new RetailerSOAResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            // On success, the body is logged first and then a fixed marker, before the event is
            // posted.
            LogUtils.errorLog(LOG_TAG, response.toString());
            LogUtils.errorLog(LOG_TAG, "RetailerSOAEvent");
            BusProvider.getInstance().post(new RetailerSOAEvent(new RetailerSOAResponse(response)));
        }
    };

    public RetailerSOATask(RetailerSOARequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // Offline: the error callback runs on the caller's thread with a NotOnlineError, and the
        // method returns before anything is serialized or queued.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The field, not this shadowing local, is what gets serialized.
        String data = (new Gson()).toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);

        // The timeout starts at 120000 ms and allows one retry. The multiplier 1f grows the
        // retry's timeout to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
