/*
 * Fetches nominee details for one account with a GET request and reports the outcome by posting a
 * NomineeResponse on the shared event bus instead of returning it. callWithNetwork builds and
 * enqueues the request, and mListener serves as both its success and its error listener.
 * handleException sends failures raised by BaseNetworkCallable into that same error callback, so
 * subscribers see one event type either way.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.UpdateProfileAPBRequest2;
import com.zalmevex.apblib.response.NomineeResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetNomineeDetailTask extends BaseNetworkCallable<Void> {
    private static final String LOG_TAG = "UpdateProfileTask";
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/accounts/";
    /**
     * URL is fixed when the class loads, so every instance uses the base IP that APBLibApp
     * returned at that moment.
     */
    private static final String URL = BASE_URL + ACTION;

    private String accountId;
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new NomineeResponse(error));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());
            BusProvider.getInstance().post(new NomineeResponse(response));
        }
    };

    public GetNomineeDetailTask(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void handleException(VolleyError ex) {
        mListener.onErrorResponse(ex);
    }

    @Override
    public Void callWithNetwork() {
        // The path is URL plus accountId plus "/nominees", so for accountId "42" it ends in
        // api/v1/accounts/42/nominees; an empty body string goes with the GET.
        Request<JSONObject> request = new UpdateProfileAPBRequest2(Request.Method.GET, URL + accountId + "/nominees", "", mListener, mListener, APBLibApp.context);
        // Each attempt may wait 50000 ms before Volley retries with its default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
