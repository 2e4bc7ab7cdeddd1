/*
 * Sends a customer SOA request as a JSON POST through the app's shared Volley queue and reports
 * the outcome as a CustomerSOAEvent on the event bus. call() first checks connectivity. When
 * offline, it pushes a NotOnlineError through the same listener used for network failures, so
 * subscribers receive an event either way. Otherwise the request DTO is serialized with Gson and
 * queued, and the listener later wraps either the JSON reply or the VolleyError in a
 * CustomerSOAResponse. call() returns null on every path and does not wait for the reply.
 */
package com.zalmevex.apblib.customer.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.customer.dto.CustomerSOARequestDTO;
import com.zalmevex.apblib.customer.event.CustomerSOAEvent;
import com.zalmevex.apblib.customer.response.CustomerSOAResponse;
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
 * This task requests the Customer SOA (Statement of Account) by email
 * and posts the result on the event bus.
 * */
public class CustomerSOAEmailTask implements Callable<Void> {

    /**
     * A string defining TAG for logs
     */
    private static final String LOG_TAG = "CustomerSOAEmailTask";

    /**
     * Evaluated once, when the class is initialised, so the base URL must already be available the
     * first time this task class is loaded.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "customerSOAWeb.action";

    private static final String URL = BASE_URL + ACTION;

    private CustomerSOARequestDTO data;

    /**
     * One instance serves as both the success and the error callback of the request, and call()
     * also invokes it directly when offline.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new CustomerSOAEvent(new CustomerSOAResponse(error)));
        }

        @Override
        public void onResponse(JSONObject jObj) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + jObj.toString());
            BusProvider.getInstance().post(new CustomerSOAEvent(new CustomerSOAResponse(jObj)));
        }
    };

    public CustomerSOAEmailTask(CustomerSOARequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // No request is queued in this case; subscribers still get an event, carrying the
            // NotOnlineError.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Gson gson = new Gson();
        String jsonReq = gson.toJson(data);

        // The listener is passed twice, as the success callback and as the error callback.
        Request<JSONObject> volleyRequest = new APBRequest(
                Request.Method.POST,
                URL,
                jsonReq,
                mListener,
                mListener,
                true,
                false);

        // The initial timeout is 50000 ms with at most one retry. With multiplier 1.0, Volley adds
        // the current timeout to itself before retrying, so the retry waits up to 100000 ms.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));

        // Queued asynchronously; the reply arrives later in mListener, after call() has returned.
        APBLibApp.getInstance().addToRequestQueue(volleyRequest);

        return null;
    }
}
