/*
 * Fetches transaction history by posting a pending-list request as JSON to a fixed endpoint and
 * delivers the reply as a RemmitanceHistoryEvent on the shared bus. When offline, call
 * short-circuits with a NotOnlineError event. Otherwise it queues the Volley request and returns
 * null immediately, and the listener later posts the event for either outcome.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.event.RemmitanceHistoryEvent;
import com.zalmevex.apblib.sendmoney.response.RemmitanceHistoryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RemmitanceTranHistoryTask implements Callable<Void> {

    private static final String LOG_TAG = "RemmitanceTranHistoryTask";

    private static final String BASE_URL = APBLibApp.getBaseUrl();

    private static final String ACTION = "fetchVoltTxnLog.action";

    /**
     * Built once at class initialization from the base URL read at that time plus the fixed
     * action.
     */
    private static final String URL = BASE_URL + ACTION;


    private PendingListRequestDto data;

    /**
     * Acts as both the response and the error listener. Each outcome becomes a
     * RemmitanceHistoryResponse, built from the JSON or from the error.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Logs error.toString rather than getMessage, so the error's class name appears even
            // when the error carries no message.
            LogUtils.errorLog(LOG_TAG, "Error = " + error.toString());

            BusProvider.getInstance().post(new RemmitanceHistoryEvent(new RemmitanceHistoryResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, "Response = " + response.toString());
            BusProvider.getInstance().post(new RemmitanceHistoryEvent(new RemmitanceHistoryResponse(response)));
        }
    };

    public RemmitanceTranHistoryTask(PendingListRequestDto pendingListRequestDto) {
        this.data = pendingListRequestDto;
    }

    @Override
    public Void call() {
        if (!NetworkUtils.isOnline()) {
            // Notify UI
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // Gson turns the data object into the request body; a null data object becomes the JSON
        // literal null.
        final String jsonData = new Gson().toJson(data);

        Request<JSONObject> aptRequest = new APBRequest(Request.Method.POST,
                URL, jsonData, mListener, mListener, true,false);
        // At most two attempts. Volley adds the current timeout times 1.0 after a failure, so the
        // retry gets 240000 ms.
        aptRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(aptRequest);
        return null;
    }
}
