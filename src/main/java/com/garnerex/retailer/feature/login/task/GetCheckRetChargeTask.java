/*
 * Fetches the retailer's charge balance with a GET whose host and path depend on the environment.
 * The constructor calls setBaseUrl and then setEndUrl, both of which branch on
 * APBLibApp.isProduction, and joins their results into URL. call then sends a NotOnlineError
 * through the listener when offline, or queues the request with a segment header. Either reply
 * becomes a GetRetChargeAmountResultEvent on the bus.
 */
package com.garnerex.retailer.feature.login.task;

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
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent;
import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GetCheckRetChargeTask implements Callable<Void> {
    private static final String LOG_TAG = "GetCheckRetChargeTask";
    private String BASE_URL = APBLibApp.getBaseIP();
    private String ACTION = "";
    private String URL ="";
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error == " + error.toString());
            BusProvider.getInstance().post(new GetRetChargeAmountResultEvent(new GetRetchargeAmountResultResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response == " + response.toString());
            BusProvider.getInstance().post(new GetRetChargeAmountResultEvent(new GetRetchargeAmountResultResponse((response))));
        }
    };

    public GetCheckRetChargeTask() {
        // For example, in production URL becomes getBaseIP() followed by
        // retailerprofile/api/v2/rapp/id?balance=true; otherwise it is getExpBaseUrl() followed by
        // api/v2/retailer/id?balance=true.
        URL = setBaseUrl() + setEndUrl();
    }

    /**
     * Stores the chosen host in BASE_URL and returns it. Calling it after construction does not
     * change URL, which the constructor has already fixed.
     */
    public String setBaseUrl() {
        if (APBLibApp.isProduction()) {
            BASE_URL = APBLibApp.getBaseIP();
        } else {
            BASE_URL = APBLibApp.getExpBaseUrl();
        }
        return BASE_URL;
    }

    /**
     * Both paths ask for balance=true in the query string; only the path before it differs by
     * environment.
     */
    public String setEndUrl() {
        if (APBLibApp.isProduction()) {
            ACTION = "retailerprofile/api/v2/rapp/id?balance=true";
        } else {
            ACTION = "api/v2/retailer/id?balance=true";
        }
        return ACTION;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        } else {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("segment", "SCM");
            // One retry on this GET: the first attempt times out at 120000 ms and the retry at
            // 240000 ms.
            Request request = new APBRequest(Request.Method.GET, URL, null, mListener, mListener, headers, true, false);
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }
}
