/*
 * Fetches instant ledger transaction history by POSTing the JSON DTO and delivers a
 * TranxHistoryEvent on the event bus for both outcomes. callWithNetwork serializes the DTO, builds
 * an APBRequest2 with the retailer context and mListener as both listeners, and enqueues it. It
 * returns null because the reply arrives through the listener. handleException pushes failures
 * raised by BaseNetworkCallable into the same error path, so subscribers handle a single event
 * type.
 */
package com.zalmevex.apblib.task;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.TranxHistoryDTO;
import com.zalmevex.apblib.event.TranxHistoryEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.TranxHistoryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TranxHistoryTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "TranxHistoryTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "instantLedgerHistory.action";
    /**
     * URL is computed once at class load from the base URL APBLibApp returns then, and is shared
     * by every instance.
     */
    private static final String URL = BASE_URL + ACTION;

    private TranxHistoryDTO data;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new TranxHistoryEvent(new TranxHistoryResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new TranxHistoryEvent(new TranxHistoryResponse(response)));
        }
    };

    public TranxHistoryTask(TranxHistoryDTO data) {
        this.data = data;
    }

    @Override
    protected void handleException(@NonNull VolleyError exception) {
        mListener.onErrorResponse(exception);
    }

    @Override
    public Void callWithNetwork() {
        String body = new Gson().toJson(data);
        // The serialized body is logged with an empty tag, before the request is built.
        LogUtils.errorLog("", "RequestBody = " + body);
        Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, body, mListener, mListener, APBLibApp.getRetailerContext());
        // Each attempt may wait 120000 ms before Volley retries with its default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
