/*
 * Sends a retailer transaction-history request and reports the outcome as a
 * PendingListRechargeEvent on the BusProvider bus. The caller builds the task with a request DTO
 * and a mode, then runs call(); only mode RECHARGES_TXNS (101) produces a URL, a request and an
 * event. call() serializes the DTO to JSON with Gson, queues a POST and returns at once. The
 * shared listener later wraps either the JSON reply or the VolleyError in a PendingListResponse
 * and posts it.
 */
package com.garnerex.utilities.feature.refund.task;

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
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.garnerex.utilities.feature.refund.event.PendingListRechargeEvent;
import com.garnerex.utilities.feature.refund.response.PendingListResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PendingListTask implements Callable<Void> {
    private static final String LOG_TAG = "PendingListTask";
    private static final String ACTION = "fetchRetailerTxnHistory.action";
    /**
     * Read once when the class loads, so a base URL changed later is not picked up.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    public static final int RECHARGES_TXNS = 101;

    private String URL;
    private PendingListRequestDto data;
    private int which;

    public PendingListTask(PendingListRequestDto data, int which) {
        this.data = data;
        this.which = which;
        // For any other value of which, URL stays null and call() queues nothing.
        if (which == RECHARGES_TXNS) {
            URL = BASE_URL + ACTION;
        }
    }

    @Override
    public Void call() {
        // Offline is reported through the error path, so in mode 101 subscribers still get an
        // event though no request is sent.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        if (which == RECHARGES_TXNS) {
            APBRequest request = new APBRequest(Request.Method.POST, URL, jsonString,
                    mListener, mListener, true, false);
            // Sets a 120000 ms (2 × 60 × 1000) timeout per attempt; retry count and backoff keep
            // Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            APBLibApp.getInstance().addToRequestQueue(request);
        }
        return null;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            if (which == RECHARGES_TXNS) {
                BusProvider.getInstance().post(new PendingListRechargeEvent(new PendingListResponse(error)));
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            if (which == RECHARGES_TXNS) {
                BusProvider.getInstance().post(new PendingListRechargeEvent(new PendingListResponse(response)));
            }
        }
    };
}
