/*
 * Posts a help-and-support search request to the server and delivers the result only as a
 * SearchEvent on the shared bus. call() checks connectivity first, serialises the DTO with Gson,
 * and queues a POST with a single listener for both outcomes. The offline check means no network
 * call is attempted without a connection. call() itself always returns null.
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
import com.garnerex.retailer.feature.helpsupport.dto.SearchRequestDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SearchTask implements Callable<Void> {

    private static final String ACTION = "DTSearch.action";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    /**
     * Built once when the class is initialised, so the base URL read at that moment is reused for
     * every search request.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = "SearchTask";
    private SearchRequestDTO data;

    public SearchTask(SearchRequestDTO data) {
        this.data = data;
    }

    /**
     * Passed to the request as both the success and the error listener. Every outcome therefore
     * becomes a SearchResponse wrapped in a SearchEvent.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new SearchEvent(new SearchResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new SearchEvent(new SearchResponse(response)));
        }
    };

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // An offline device gets a NotOnlineError event straight away, posted from the calling
            // thread, instead of a queued request.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        String request = new Gson().toJson(data);
        Request<JSONObject> apbRequest = new APBRequest(Request.Method.POST, URL, request, mListener, mListener, true, false);
        // Allows one retry. The timeout starts at 120000 ms and, with multiplier 1, rises to
        // 240000 ms for the retry.
        apbRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(apbRequest);

        return null;
    }
}
