/*
 * Enables premium DMT for one retailer by POSTing the request data as JSON to a URL that ends in
 * that retailer's id. The reply or failure is then posted as a PremiumDmtEvent on the event bus.
 * call() checks connectivity, queues the request and returns null at once. Subscribers learn the
 * result only from the event.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.PremiumDmtRequestDTO;
import com.zalmevex.apblib.sendmoney.event.PremiumDmtEvent;
import com.zalmevex.apblib.sendmoney.response.PremiumDmtResponse;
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
 * This class responsible for calling the api to enable premium DMT for a retailer
 *
 */
public class PremiumDmtTask implements Callable<Void> {
    private static final String LOG_TAG = "PremiumDmtTask";
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    /**
     * Ends with a slash so the retailer id can be appended directly as the last path segment.
     */
    private static final String ACTION = "api/v1/premium-dmt/retailer/enable/";

    private PremiumDmtRequestDTO data;
    private String retailerId;

    /**
     * Public constructor of this class
     *
     * @param data Hold the data for this request
     */
    public PremiumDmtTask(PremiumDmtRequestDTO data, String retailerId) {
        this.data = data;
        this.retailerId = retailerId;

    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Failure and success share PremiumDmtEvent; only the way the response is constructed
            // differs.
            BusProvider.getInstance().post(new PremiumDmtEvent(new PremiumDmtResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new PremiumDmtEvent(new PremiumDmtResponse(response)));
        }
    };

    /**
     * Called on request submission
     */
    @Override
    public Void call() {
        // When offline, the not-online error is posted synchronously and no URL or body is built.
        if (!NetworkUtils.isOnline()) {
            NotOnlineError error = new NotOnlineError();
            mListener.onErrorResponse(error);
            return null;
        }
        // For retailerId "R1", this gives BASE_URL + "api/v1/premium-dmt/retailer/enable/R1". The
        // id is appended as given.
        String url = BASE_URL + ACTION + retailerId;
        String body = new Gson().toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, url, body, mListener, mListener, true, false);
        // The request has a 120 s timeout and one retry. Under the 1.0 multiplier, the retry's
        // timeout becomes 240 s.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
