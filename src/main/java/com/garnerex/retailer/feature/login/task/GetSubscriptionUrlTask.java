/*
 * Fetches a subscription URL with a GET to the subscriptionurl action. The address comes from the
 * base URL, read once in the constructor through setBaseUrl. call checks connectivity and reports
 * a NotOnlineError through the listener when offline. Otherwise it queues the request with
 * app-version headers. Success and error both end as a SubscriptionEvent wrapping a
 * SubcriptionUrlResponse on the bus.
 */
package com.garnerex.retailer.feature.login.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.login.event.SubscriptionEvent;
import com.garnerex.retailer.feature.login.response.SubcriptionUrlResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetSubscriptionUrlTask implements Callable<Void> {
    private static final String LOG_TAG = "GetSubscriptionUrlTask";
    private String URL ="";
    private String BASE_URL="";
    private final String ACTION ="subscriptionurl";

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(new SubscriptionEvent(new SubcriptionUrlResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response == " + response.toString());
            BusProvider.getInstance().post(new SubscriptionEvent(new SubcriptionUrlResponse((response))));
        }
    };

    public GetSubscriptionUrlTask() {
        // URL is built once here, so later calls to setBaseUrl refresh BASE_URL but not the
        // address this task requests.
        URL = setBaseUrl()+ACTION;
    }

    public String setBaseUrl(){
        BASE_URL= APBLibApp.getBaseUrl();
        return BASE_URL;
    }


    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {
            HashMap<String, String> headers = new HashMap<>();
            // The appversion and ver headers carry the same value, the version name with "v" in
            // front.
            headers.put("appversion", "v"+DeviceUtils.getAppVersionName());
            headers.put("ver", "v"+DeviceUtils.getAppVersionName());
            // The request is queued without waiting; call returns null and the result comes back
            // only as a bus event.
            Request request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headers, true, false);
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
            APBLibApp.getInstance().addToRequestQueue(request);

        }
        return null;
    }
}
