/*
 * Requests the service-request field data. call() checks connectivity, queues a POST with an empty
 * body and returns at once. The reply arrives later through mListener, which wraps it in an
 * SRDataResponse and posts an SRDataEvent on the shared bus. Subscribers to that event receive
 * both successes and failures.
 */
package com.zalmevex.apblib.merchant.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.merchant.event.SRDataEvent;
import com.zalmevex.apblib.merchant.response.SRDataResponse;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchSRDataTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchSRDataTask";

    /**
     * Read once when the class is initialized, so URL keeps that base even if the base URL changes
     * later.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "getCRMFields.action";

    private static final String URL = BASE_URL + ACTION;

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // When offline, no request is made; the error path runs on the calling thread and
            // still posts an event.
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        Request<JSONObject> request = new APBRequest(
                Request.Method.POST,
                URL,
                "",
                mListener,
                mListener,
                true,
                false);

        // 120000 ms timeout with one retry, so up to two attempts are made.
        request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new SRDataEvent(new SRDataResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());

            BusProvider.getInstance().post(new SRDataEvent(new SRDataResponse(response)));
        }
    };
}
