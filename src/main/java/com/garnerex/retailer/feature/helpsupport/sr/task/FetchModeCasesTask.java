/*
 * Fetches a list of cases from one of two endpoints, chosen by the type given to the constructor,
 * and reports the outcome as a FetchModeCasesEvent on the shared bus. call() checks connectivity,
 * serializes the request DTO with Gson and queues an APBRequest to the chosen URL. The single
 * listener wraps the success or the error in a FetchModeCasesResponse and posts it. Callers get
 * the list only by subscribing to FetchModeCasesEvent, since call() always returns null.
 */
package com.garnerex.retailer.feature.helpsupport.sr.task;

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
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.FetchModeCasesEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchModeCasesTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchModeCasesTask";
    /**
     * Both URLs are built once at class load, so they keep the base URL of that moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION_SELF = "getAllCases.action";
    private static final String ACTION_CUSTOMER = "getAllCustomerCases.action";
    private static final String URL_SELF = BASE_URL + ACTION_SELF;
    private static final String URL_CUSTOMER = BASE_URL + ACTION_CUSTOMER;
    private FetchModeCasesRequestDTO data;
    /**
     * The -1 start value is always overwritten by the constructor. Only 0 and 1 pick an endpoint
     * in call().
     */
    private int type = -1;

    /**
     * Shared by both endpoints, so subscribers get the same event type whichever URL was called
     * and cannot tell the two apart from the event class alone.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // A response built from an error has a null DTO.
            BusProvider.getInstance().post(produceResponse(new FetchModeCasesResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(produceResponse(new FetchModeCasesResponse(response)));
        }
    };

    public FetchModeCasesTask(FetchModeCasesRequestDTO data, int type) {
        this.data = data;
        this.type = type;
    }

    private FetchModeCasesEvent produceResponse(FetchModeCasesResponse fetchAllCasesResponse) {
        return new FetchModeCasesEvent(fetchAllCasesResponse);
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // The connectivity check runs before type is looked at, so offline every type, even an
            // unknown one, posts an error event built from a NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        // Serialized before the endpoint is chosen; a null data would be sent as "null".
        String postBody = new Gson().toJson(data);

        // For example, new FetchModeCasesTask(dto, 0) posts to BASE_URL + getAllCases.action, and
        // type 1 posts to BASE_URL + getAllCustomerCases.action.
        if (type == 0) {
            Request<JSONObject> qString = new APBRequest(Request.Method.POST, URL_SELF, postBody, mListener, mListener, true, false);
            // Same per-attempt timeout and default Volley retries as the other case tasks.
            qString.setRetryPolicy(new DefaultRetryPolicy(120000 /* 2 minutes socket connection timeout */, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(qString);
        } else if (type == 1) {
            // Same request setup as the type-0 branch; only the URL differs.
            Request<JSONObject> qString = new APBRequest(Request.Method.POST, URL_CUSTOMER, postBody, mListener, mListener, true, false);
            qString.setRetryPolicy(new DefaultRetryPolicy(120000 /* 2 minutes socket connection timeout */, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(qString);
        }
        // For any type other than 0 or 1 while online, nothing is queued and no event is ever
        // posted, so a waiting subscriber hears nothing.
        return null;
    }
}
