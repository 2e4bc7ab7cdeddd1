/*
 * Sends a logout request to the server's logout action. It implements Callable so it can be
 * submitted to an executor. When the device is offline, it passes a NotOnlineError to its listener
 * and sends nothing. Otherwise it queues a POST APBRequest on the app-wide request queue, so call
 * returns null before any reply arrives.
 */
package com.zalmevex.apblib.utility;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class LogoutSessionTask implements Callable<Void> {

    private final String LOG_TAG = "LogOutTask";
    /**
     * The base URL is read when the task is constructed, so URL keeps that value even if the app's
     * base URL changes later.
     */
    private final String BASE_URL = APBLibApp.getBaseUrl();
    private final String ACTION = "appLogOut.action";

    private String URL = BASE_URL + ACTION;

    //response listener
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
        } else {
            APBRequest req = new APBRequest(
                    Request.Method.POST,
                    URL,
                    null,
                    mListener,
                    mListener,
                    true,
                    false);
            // Each attempt waits up to 50000 ms, or 50 seconds, and uses Volley's default retry
            // count and backoff multiplier.
            DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            req.setRetryPolicy(defaultRetryPolicy);
            APBLibApp.getInstance().addToRequestQueue(req);
        }
        return null;
    }

}
