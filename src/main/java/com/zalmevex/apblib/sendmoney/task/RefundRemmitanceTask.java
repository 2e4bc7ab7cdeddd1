/*
 * Requests a refund of a remittance by POSTing the refund request data as JSON to a caller-chosen
 * action under the base URL. The reply or failure is posted as a RefundEvent on the event bus.
 * call() checks connectivity first and returns null in every case. The outcome reaches subscribers
 * only through the listener's events.
 */
package com.zalmevex.apblib.sendmoney.task;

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
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.RefundResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * This class responsible for calling the api to refund a remittance
 *
 */
public class RefundRemmitanceTask implements Callable<Void> {
    private static final String LOG_TAG = "RefundRemmitanceTask";
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private RefundRequestDto data;
    /**
     * This field is package-visible and is reassigned by the only constructor, so the initial
     * action text is never the one used.
     */
    String ACTION = "cashOutRet";

    /**
     * Public constructor of this class
     *
     * @param data Hold the data for this request
     */
    public RefundRemmitanceTask(RefundRequestDto data, String action) {
        this.data = data;
        this.ACTION = action;
    }

    /**
     * Callback for listening of request completion
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            // Failures are wrapped in the same RefundResponse type as successful replies.
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new RefundEvent(new RefundResponse(response)));
        }
    };


    /**
     * Called on request submission
     */
    @Override
    public Void call() {
        // When offline, the error event is posted synchronously and nothing is queued.
        if (!NetworkUtils.isOnline()) {
            NotOnlineError error = new NotOnlineError();
            mListener.onErrorResponse(error);
            return null;
        }

        // The action is appended as given, with no separator added between it and the base URL.
        String URL = BASE_URL + ACTION;
        String body = new Gson().toJson(data);
        APBRequest request = new APBRequest(Request.Method.POST, URL, body, mListener, mListener, true, false);
        // The request has a 120 s timeout and one retry, which gets 240 s with multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }
}
