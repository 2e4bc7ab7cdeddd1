/*
 * Sends a GST update as a JSON POST and delivers the result as a GstUpdateEvent on the shared
 * event bus. callWithNetwork serializes the request DTO with Gson, builds the request with
 * mListener as both success and error listener, and enqueues it on the app-wide Volley queue. It
 * returns null because the outcome arrives later through the listener. handleException routes
 * failures raised by BaseNetworkCallable through the same error callback, so subscribers receive
 * one event type for success and failure.
 */
package com.zalmevex.apblib.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GstUpdateRequestDTO;
import com.zalmevex.apblib.event.GstUpdateEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.GstUpdateResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GstUpdateTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "GstUpdateTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "gstUpdate.action";
    /**
     * URL is computed once at class load from whatever base URL APBLibApp returns then, and is
     * shared by all instances.
     */
    private static final String URL = BASE_URL + ACTION;

    private GstUpdateRequestDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new GstUpdateEvent(new GstUpdateResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new GstUpdateEvent(new GstUpdateResponse(response)));
        }
    };

    public GstUpdateTask(GstUpdateRequestDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError exception) {
        mListener.onErrorResponse(exception);
    }

    @Override
    public Void callWithNetwork() {
        String body = new Gson().toJson(data);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, body, mListener, mListener, APBLibApp.context);
        // Each attempt may wait up to 120000 ms, two minutes, before Volley retries with its
        // default count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
