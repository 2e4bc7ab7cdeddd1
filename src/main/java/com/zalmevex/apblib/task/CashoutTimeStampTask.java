/*
 * Fetches a timestamp with a GET to the timestamp action and reports the outcome as a
 * CashoutTimeStampEvent posted through BusProvider. call() either reports an offline error at once
 * or queues the request on the app's shared queue. Either way the result reaches callers only
 * through the posted event, and call() returns null.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.event.CashoutTimeStampEvent;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.response.TimeStampResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CashoutTimeStampTask implements Callable<Void> {

    private static final String LOG_TAG = "TimeStampTask";

    /**
     * Read once at class initialization, so URL does not follow later changes to the base URL.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "timestamp.action";
    private static final String URL = BASE_URL + ACTION;

    /**
     * Acts as both the success and error listener; both paths wrap their input in a
     * TimeStampResponse, so subscribers handle a single event type.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());
            BusProvider.getInstance().post(new CashoutTimeStampEvent(new TimeStampResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {

            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new CashoutTimeStampEvent(new TimeStampResponse(response)));

        }

    };

    public CashoutTimeStampTask() {
    }

    @Override
    public Void call() {

        if (!NetworkUtils.isOnline()) {
            // Offline is reported synchronously on the calling thread with a NotOnlineError,
            // through the same path as a network failure.
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            String url = URL;
            APBRequest request = new APBRequest(Request.Method.GET, url, "", mListener, mListener, true, false);

            // Timeout of 2 minutes (120000 ms), one retry, backoff multiplier 1, so Volley gives
            // the retry 120000 + 120000 = 240000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    (int) TimeUnit.MINUTES.toMillis(2), 1, 1));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
