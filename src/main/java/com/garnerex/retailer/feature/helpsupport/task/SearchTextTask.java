/*
 * Posts a free-text help search to the server and hands the reply to the rest of the app through
 * the shared event bus. call() returns null at once. The real result arrives later as a
 * SearchTextEvent carrying a SearchTextResponse built from either the JSON reply or the Volley
 * error. Without a connection, the error event is posted synchronously and nothing is queued.
 */
package com.garnerex.retailer.feature.helpsupport.task;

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
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextRequestDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchTextEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchTextResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SearchTextTask implements Callable<Void> {

    private static final String ACTION = "DTSearchText.action";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * Fixed at class initialisation from the base URL available then.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "SearchTextTask";
    private SearchTextRequestDTO data;

    public SearchTextTask(SearchTextRequestDTO data) {
        this.data = data;
    }

    /**
     * Shared by the request for success and failure, so both paths log under LOG_TAG and post the
     * same event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SearchTextEvent(new SearchTextResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SearchTextEvent(new SearchTextResponse(response)));
        }
    };

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // Skips the network entirely when offline but still reports through the normal error
            // path, so subscribers handle offline like any other failure.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Gson serialises the DTO's fields as they are when call() runs, not when the task was
        // constructed.
        String request = new Gson().toJson(data);
        Request<JSONObject> apbRequest = new APBRequest(Request.Method.POST, URL, request, mListener, mListener, true, false);
        // One retry; first timeout 120000 ms, grown by Volley to 240000 ms for the retry because
        // the multiplier is 1.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
