/*
 * Asks the server for the list of service requests matching the DTO's criteria and reports the
 * result on the event bus. call serializes the request DTO with Gson, queues a POST whose success
 * and error callbacks are both mListener, and returns without waiting. The listener wraps the JSON
 * reply or the Volley error in an SRListResponse and posts it inside an SRListEvent, so one
 * subscriber handles both outcomes.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.dto.SRListRequestDTO;
import com.zalmevex.apblib.merchant.event.SRListEvent;
import com.zalmevex.apblib.merchant.response.SRListResponse;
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

/**
 * Fetches the retailer's service requests (CRM cases) that match the request's where clause and
 * posts an SRListEvent for both outcomes.
 */
public class SRListFetchTask implements Callable<Void> {

    private static final String LOG_TAG = "SRListFetchTask";

    /**
     * Read once when the class loads, so later base URL changes are not picked up.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "getAllCases.action";

    /**
     * Built once at class load by appending the action name to the base URL.
     */
    private static final String URL = BASE_URL + ACTION;

    private SRListRequestDTO data;

    public SRListFetchTask(SRListRequestDTO srListRequestDTO) {
        this.data = srListRequestDTO;
    }

    @Override
    public Void call() {

        // Offline, the request is skipped and the error callback runs directly with a
        // NotOnlineError, so subscribers still receive an SRListEvent.
        if (!NetworkUtils.isOnline()) {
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

        // The first attempt may take 120000 ms; one retry follows, and with Volley's default
        // backoff multiplier of 1 it is allowed 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    /**
     * Initialized with the instance, before the constructor body runs, so call can pass it to the
     * request.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new SRListEvent(new SRListResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new SRListEvent(new SRListResponse(response)));
        }
    };
}
