/*
 * Requests commission data by POSTing a FetchCommissionRequestDTO as JSON to
 * commissionMeterV2.action. call either reports offline at once or queues the request and returns
 * null. The listener turns each outcome into a FetchCommissionResponse, built from the JSON reply
 * or from the VolleyError, and posts it inside a FetchCommissionEvent. Subscribers therefore
 * listen for that event type and must read the response inside it to tell success from failure.
 */
package com.garnerex.retailer.feature.myinfo.task;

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
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.FetchCommissionEvent;
import com.garnerex.retailer.feature.myinfo.response.FetchCommissionResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchCommissionTask implements Callable<Void> {
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "commissionMeterV2.action";
    /**
     * Computed once when the class loads, so it keeps whatever base URL APBLibApp gave at that
     * moment.
     */
    private static final String URL = BASE_URL + ACTION;
    private static final String LOG_TAG = FetchCommissionTask.class.getSimpleName();

    private FetchCommissionRequestDTO data;
    /**
     * Both callbacks wrap the response in a FetchCommissionEvent before posting; the event, not
     * the bare response, is what goes on the bus.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());

            BusProvider.getInstance().post(new FetchCommissionEvent(new FetchCommissionResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());

            BusProvider.getInstance().post(new FetchCommissionEvent(new FetchCommissionResponse(response)));
        }
    };

    public FetchCommissionTask(FetchCommissionRequestDTO data) {
        this.data = data;
    }

    @Override
    public Void call() {
        // With no connection, the error callback is called straight away on the caller's thread
        // with a NotOnlineError, so the bus still gets a FetchCommissionEvent.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }
        // The local name hides the field; this.data is the DTO that becomes the JSON body.
        String data = (new Gson()).toJson(this.data);

        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, data, mListener, mListener, true, false);

        // A first timeout of 120000 ms and one retry. The multiplier 1f doubles the retry's
        // timeout to 240000 ms, so the longest wait is about six minutes before onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }
}
