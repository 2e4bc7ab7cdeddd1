/*
 * Fetches commission-meter details by POSTing the request DTO as JSON to the commission action.
 * The result is reported as a CommissionDetailEvent on the event bus, with the JSON reply or
 * Volley error wrapped in a CommissionDetailResponse. call() queues the request and returns null
 * at once, and subscribers to the event get the outcome.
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
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CommissionDetailEvent;
import com.garnerex.retailer.feature.myinfo.response.CommissionDetailResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Description : Callable Class for fetching commission from Network
 */

public class CommissionDetailTask implements Callable<Void> {
    private static final String LOG_TAG = "CommissionDetailTask";

    /**
     * Computed once at class load from APBLibApp, so it fixes the base URL for every instance.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "commissionMeterDetails.action";

    private static final String URL = BASE_URL + ACTION;

    private CommissionDetailRequestDTO data;

    /**
     * Logs and posts both outcomes. The same object is passed as both the success and the error
     * listener.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new CommissionDetailEvent(new CommissionDetailResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new CommissionDetailEvent(new CommissionDetailResponse(response)));
        }
    };

    public CommissionDetailTask(CommissionDetailRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {

        // The offline check posts an error event synchronously and skips the queue, so subscribers
        // see the same event type on both paths.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String requestData = gson.toJson(data);

        APBRequest request = new APBRequest(Request.Method.POST, URL, requestData, mListener, mListener, true, false);
        // Volley waits 120 000 ms, then retries once with the timeout doubled by the default
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
